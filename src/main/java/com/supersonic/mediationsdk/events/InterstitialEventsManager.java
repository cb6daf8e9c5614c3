/*
 * Collects interstitial analytics events, tags each with the session depth and current placement,
 * and either sends a batch to mServerUrl or writes the buffer to mDbStorage under the "IS" key.
 * log() is the main path: each event is appended to mLocalEvents, then shouldSendEvents decides
 * whether to merge the buffer with stored events and pass a formatted payload to a c_2 sender;
 * otherwise shouldBackupEventsToDb decides whether to move the buffer to storage.
 * mEventsSendInProgress is shared by log(), start() and the sender callbacks, so a second batch is
 * not started while one is pending. Until start() supplies storage, log() only buffers events.
 */
package com.supersonic.mediationsdk.events;

import android.content.Context;
import android.text.TextUtils;

import com.supersonic.b.a_2;
import com.supersonic.b.b_2;
import com.supersonic.b.c_2;
import com.supersonic.b.d_2;
import com.supersonic.mediationsdk.sdk.GeneralProperties;
import com.supersonic.mediationsdk.utils.GeneralPropertiesWorker;
import com.supersonic.mediationsdk.utils.SupersonicUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialEventsManager extends BaseEventsManager
{
  private final String DEFAULT_EVENTS_URL = "http://supersonic.ironbeast.io";
  private boolean mIsEventsEnabled = true;
  /**
   * A send becomes due once mTotalEvents reaches this value; setMaxNumberOfEvents ignores values
   * of zero or less.
   */
  private int mMaxNumberOfEvents = 100;
  /**
   * Buffer size at which log() moves mLocalEvents into storage. With the default of 1, every event
   * that does not trigger a send causes the whole buffer to be written out.
   */
  private int mBackupThreshold = 1;
  /**
   * Starts at 1 and grows by one after each logged type-26 event whose provider is "Mediation".
   */
  private int mSessionDepth;
  private static InterstitialEventsManager mInstance;
  ArrayList<b_2> mLocalEvents;
  a_2 mDbStorage;
  /**
   * Counts events logged since the last successful send. A backup does not reset it, so it can
   * reach mMaxNumberOfEvents across several backups.
   */
  int mTotalEvents;
  /**
   * Set before a sender is executed and cleared by the sender callback whether or not the send
   * succeeded.
   */
  boolean mEventsSendInProgress = false;
  private String mServerUrl;
  private String mCurrentPlacement;
  private InterstitialEventsFormatter mISFormatter;

  /**
   * Only this constructor creates storage. The instance made by getInstance() has a null
   * mDbStorage until start() runs.
   */
  private InterstitialEventsManager(Context context)
  {
    initState();
    this.mDbStorage = new a_2(context, "supersonic_sdk.db", 5);
  }

  private void initState()
  {
    this.mSessionDepth = 1;
    this.mLocalEvents = new ArrayList<b_2>();
    this.mTotalEvents = 0;
    this.mCurrentPlacement = "";
    this.mISFormatter = new InterstitialEventsFormatter();
  }

  private InterstitialEventsManager()
  {
    initState();
  }

  /**
   * Creates the instance lazily, without a Context and therefore without storage.
   */
  public static InterstitialEventsManager getInstance()
  {
    if (mInstance == null)
      mInstance = new InterstitialEventsManager();
    return mInstance;
  }

  /**
   * Creates a storage-backed instance if none exists, then loads the saved events URL, falling
   * back to DEFAULT_EVENTS_URL. Stored events are sent only when an existing instance still lacked
   * storage. An instance built here already has storage, so in that case the stored-events send is
   * skipped.
   */
  public synchronized void start(Context context)
  {
    if (mInstance == null)
      mInstance = new InterstitialEventsManager(context);
    mInstance.mServerUrl = SupersonicUtils.getDefaultISEventsURL(context, mInstance.DEFAULT_EVENTS_URL);
    if (mInstance.mDbStorage == null)
    {
      mInstance.mDbStorage = new a_2(context, "supersonic_sdk.db", 5);
      if (!this.mEventsSendInProgress)
      {
        final JSONObject generalProperties = SupersonicUtils.getGeneralProperties(context);
        // This value is read before the events are loaded and then captured by the callback. On
        // success, mDbStorage.a("IS", value) receives the value read before this batch.
        final long latestEventTimestamp = this.mDbStorage.b("IS");
        ArrayList<b_2> storedEvents = mInstance.mDbStorage.a("IS");
        if (storedEvents.size() > 0)
        {
          this.mEventsSendInProgress = true;
          if (mInstance.mISFormatter == null)
            mInstance.mISFormatter = new InterstitialEventsFormatter();
          String payload = mInstance.mISFormatter.format(storedEvents, generalProperties);
          d_2 senderListener = new d_2()
          {
            @Override
            public void onEventsSenderResult(boolean succeededSending)
            {
              if (succeededSending)
                InterstitialEventsManager.this.mDbStorage.a("IS", latestEventTimestamp);
              InterstitialEventsManager.this.mEventsSendInProgress = false;
            }
          };
          c_2 eventsSender = new c_2(senderListener);
          // The payload is passed as the first argument and the server URL as the second.
          eventsSender.execute(new String[] { payload, mInstance.mServerUrl });
        }
      }
    }
    SuperLooper.getLooper().post(new GeneralPropertiesWorker(context));
  }

  public void setBackupThreshold(int threshold)
  {
    if (threshold > 0)
      this.mBackupThreshold = threshold;
  }

  public void setMaxNumberOfEvents(int maxNumberOfEvents)
  {
    if (maxNumberOfEvents > 0)
      this.mMaxNumberOfEvents = maxNumberOfEvents;
  }

  /**
   * Null or empty URLs are ignored. Otherwise the URL is used for later sends and saved, so
   * start() can read it back.
   */
  public void setEventsUrl(String url, Context context)
  {
    if (!TextUtils.isEmpty(url))
    {
      this.mServerUrl = url;
      SupersonicUtils.saveDefaultISEventsURL(context, url);
    }
  }

  public void setIsEventsEnabled(boolean isEventsEnabled)
  {
    this.mIsEventsEnabled = isEventsEnabled;
  }

  public synchronized void log(final b_2 event)
  {
    if ((event == null) || (!this.mIsEventsEnabled))
      return;
    // The depth is attached before the increment at the end of log(). Example: at depth 1, a
    // type-26 "Mediation" event is tagged 1, and the events after it are tagged 2.
    event.a("sessionDepth", Integer.valueOf(this.mSessionDepth));
    // A type-23 event replaces the current placement with its "placement" JSON field. A missing
    // field or a parse failure resets the placement to empty. Other events receive the placement
    // only when one is set.
    if (event.a() == 23)
    {
      String placement;
      try
      {
        placement = new JSONObject(event.c()).optString("placement");
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        placement = null;
      }
      setCurrentPlacement(placement);
    }
    else if (!TextUtils.isEmpty(this.mCurrentPlacement))
    {
      event.a("placement", this.mCurrentPlacement);
    }
    this.mLocalEvents.add(event);
    this.mTotalEvents = (1 + this.mTotalEvents);
    // Without storage, the event stays in mLocalEvents and neither a send nor a backup is
    // attempted.
    if (this.mDbStorage != null)
    {
      if (shouldSendEvents(event))
      {
        // When a send is due but one is already running, nothing is sent or backed up, so the
        // buffer keeps growing.
        if (!this.mEventsSendInProgress)
        {
          final long latestEventTimestamp = this.mDbStorage.b("IS");
          ArrayList<b_2> storedEvents = this.mDbStorage.a("IS");
          // Buffered events come first, then stored ones. The callback captures this list so that
          // on success exactly these events are removed from mLocalEvents.
          ArrayList<b_2> allEvents = new ArrayList<b_2>(this.mLocalEvents);
          allEvents.addAll(storedEvents);
          if (allEvents.size() > 0)
          {
            this.mEventsSendInProgress = true;
            String payload = this.mISFormatter.format(allEvents, GeneralProperties.getProperties().toJSON());
            d_2 senderListener = new d_2()
            {
              @Override
              public void onEventsSenderResult(boolean succeededSending)
              {
                if (succeededSending)
                {
                  InterstitialEventsManager.this.mDbStorage.a("IS", latestEventTimestamp);
                  // Only the events that were sent are cleared, after a successful send; events
                  // logged while the send was running stay.
                  synchronized (InterstitialEventsManager.this)
                  {
                    InterstitialEventsManager.this.mLocalEvents.removeAll(allEvents);
                  }
                  InterstitialEventsManager.this.mTotalEvents = 0;
                }
                // Cleared on failure as well. Buffered events are then still in mLocalEvents and
                // go out with the next triggered send.
                InterstitialEventsManager.this.mEventsSendInProgress = false;
              }
            };
            c_2 eventsSender = new c_2(senderListener);
            eventsSender.execute(new String[] { payload, this.mServerUrl });
          }
        }
      }
      else if (shouldBackupEventsToDb(this.mLocalEvents))
      {
        this.mDbStorage.a(this.mLocalEvents, "IS");
        // A new list replaces the written one, so those events are not written again by the next
        // backup.
        this.mLocalEvents = new ArrayList<b_2>();
      }
    }
    if ((event.a() == 26) && ("Mediation".equals(getProviderNameForEvent(event))))
      this.mSessionDepth = (1 + this.mSessionDepth);
  }

  /**
   * A send is due for a type-14 event, for a type-26 event from the "Mediation" provider, or once
   * mTotalEvents reaches mMaxNumberOfEvents. Example: with the default of 100, the 100th event
   * since the last successful send triggers a send whatever its type.
   */
  private boolean shouldSendEvents(b_2 event)
  {
    return (event.a() == 14) || ((event.a() == 26) && ("Mediation".equals(getProviderNameForEvent(event)))) || (this.mTotalEvents >= this.mMaxNumberOfEvents);
  }

  private boolean shouldBackupEventsToDb(ArrayList<b_2> events)
  {
    return (events != null) && (events.size() >= this.mBackupThreshold);
  }

  /**
   * Null and empty placements are both stored as "".
   */
  private void setCurrentPlacement(String currentPlacement)
  {
    if (TextUtils.isEmpty(currentPlacement))
    {
      this.mCurrentPlacement = "";
      return;
    }
    this.mCurrentPlacement = currentPlacement;
  }
}
