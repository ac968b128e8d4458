package com.meldelix.download;

public abstract interface EtagListener
{
  /**
   * Receives the unquoted ETag with ".apk" appended, used as the file name.
   */
  public abstract void onEtagReceived(String paramString);
}
