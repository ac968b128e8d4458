package com.meldelix.download;

public abstract interface NetworkFailureListener
{
  /**
   * Called on the main thread when the ETag request fails.
   */
  public abstract void onNetworkFailure();
}
