/*
 * Told the new current user whenever the session changes, or null once it is cleared.
 */
package com.prilanor.instagramPrivateApi.service;

import com.prilanor.instagramPrivateApi.Module.entity.User;

public interface UserChangeListener {
    void onUserChanged(User user);
}
