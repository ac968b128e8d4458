package com.sydelin.platform.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.support.callback.OnEfunItemClickListener;

/**
 * Five stars: either to pick a score (a tap on star i fills stars 0..i and reports i) or to show
 * one given.
 */
public class RatingBarView extends LinearLayout {
	/**
	 * There are always five stars. fill() and the click positions index this array.
	 */
	private final ImageView[] stars = new ImageView[5];

	public RatingBarView(Context context) {
		this(context, null);
	}

	public RatingBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int size = getResources().getDimensionPixelSize(AndroidScape.E_dimens.e_size_35);
		// Each side gets a third of e_size_30: at 30px that is 10px each side, so neighbouring
		// stars sit 20px apart.
		int margin = getResources().getDimensionPixelSize(AndroidScape.E_dimens.e_size_30) / 3;
		for (int i = 0; i < stars.length; i++) {
			stars[i] = new ImageView(context);
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(margin, 0, margin, 0);
			addView(stars[i], params);
		}
	}

	private void fill(int count) {
		for (int i = 0; i < stars.length; i++) {
			// count 0 or less greys every star, and count 5 or more fills them all.
			stars[i].setImageResource(i < count ? AndroidScape.E_drawable.efun_pd_cs_reply_score_star
					: AndroidScape.E_drawable.efun_pd_cs_reply_score_grey_star);
		}
	}

	/** Stars to pick from; with a null listener they are grey and leave taps to their parent. */
	public void createdStarBar(final OnEfunItemClickListener listener) {
		// The stars start empty whatever score was shown before.
		fill(0);
		for (int i = 0; listener != null && i < stars.length; i++) {
			final int position = i;
			stars[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is 0-based: a tap on the third star fills three stars and reports
					// 2.
					fill(position + 1);
					listener.onItemClick(position);
				}
			});
		}
	}

	/** The given score, not to be changed. */
	public void createdStarBarWidthGrey(int score) {
		fill(score);
		for (ImageView star : stars) {
			star.setOnClickListener(null);
			// setOnClickListener makes a view clickable even when given null, so
			// setClickable(false) has to come after it.
			star.setClickable(false);
		}
	}
}
