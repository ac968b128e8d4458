/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.meldelix.download;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
