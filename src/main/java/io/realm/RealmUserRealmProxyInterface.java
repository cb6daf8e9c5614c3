/*
 * Declares the getter and setter pairs through which the sixteen persisted fields of a user record
 * are read and written. Each realmGet$ method has a matching realmSet$ method of the same type.
 */
package io.realm;

/**
 * Field types are fixed by these signatures: ids, names and the profile URL are String; timestamps
 * and dates are long; the three counts are int; the follow flags are boolean.
 */
public interface RealmUserRealmProxyInterface {
    public String realmGet$ownerUserId();
    public void realmSet$ownerUserId(String value);
    public String realmGet$instagramUserId();
    public void realmSet$instagramUserId(String value);
    public String realmGet$profileUrl();
    public void realmSet$profileUrl(String value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public int realmGet$viewCount();
    public void realmSet$viewCount(int value);
    public int realmGet$commentCount();
    public void realmSet$commentCount(int value);
    public long realmGet$unFollowDate();
    public void realmSet$unFollowDate(long value);
    public boolean realmGet$unFollow();
    public void realmSet$unFollow(boolean value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public long realmGet$followingUpdateTime();
    public void realmSet$followingUpdateTime(long value);
    public long realmGet$followByUpdateTime();
    public void realmSet$followByUpdateTime(long value);
    /**
     * following and followBy each pair with their own long update time (followingUpdateTime,
     * followByUpdateTime), while unFollow pairs with unFollowDate.
     */
    public boolean realmGet$following();
    public void realmSet$following(boolean value);
    public boolean realmGet$followBy();
    public void realmSet$followBy(boolean value);
}
