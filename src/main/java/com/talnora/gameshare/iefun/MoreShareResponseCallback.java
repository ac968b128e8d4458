/*
 * The caller supplies this hook to display a non-empty list of share entries.
 */
package com.talnora.gameshare.iefun;

import android.app.Activity;

import com.talnora.gameshare.entity.EfunShareEntity;

import java.util.List;

public interface MoreShareResponseCallback {
	void showShareView(Activity context, List<EfunShareEntity> shares);
}
