package com.velderen.soft.httplibrary.cookie;

import okhttp3.CookieJar;

/**
 * An OkHttp CookieJar that can also be emptied, either fully or of session cookies only.
 */
public interface ClearableCookieJar extends CookieJar {

  /**
   * Clear all of the cookies from this jar
   */
  void clear();

  /**
   * Clear all of the session cookies from this jar (cookies without expiration)
   */
  void clearSession();
}
