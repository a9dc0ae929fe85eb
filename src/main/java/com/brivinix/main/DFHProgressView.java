/*
 * Stacks a full-size loading bar and a star image in one layout and moves the star along the bar
 * as progress changes. start registers this view as the bar's listener, so the star only moves
 * once start has run; setProgress and stop pass straight through to the bar.
 */
package com.brivinix.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DFHProgressView extends RelativeLayout implements OnLoadingFinshedListener {

	private DFHProgressLoadingView loadingView;
	private ImageView starView;

	private int starViewWidth = 0;

	public DFHProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSubViews(context);
	}

	public void initSubViews(Context context) {

		// 添加LoadingView
		loadingView = new DFHProgressLoadingView(context, null);
		RelativeLayout.LayoutParams loadingViewLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		loadingView.setLayoutParams(loadingViewLayoutParams);

		// 添加StarView
		Bitmap b= BitmapFactory.decodeResource(getResources(), ResUtils.getDrawable(context, "start"));
		starViewWidth = b.getWidth();
		starView = new ImageView(context, null);
		starView.setImageBitmap(b);
		RelativeLayout.LayoutParams starViewLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		starView.setLayoutParams(starViewLayoutParams);
		// Hidden until curWidth first reaches the star's own width.
		starView.setVisibility(View.GONE);
		
		addView(loadingView);
		addView(starView);
	}

	@Override
	public void onLoadingFinshedListener(Boolean isFinished, int progress, int totalWidth) {

		int pw = getWidth();
		int offset = pw - totalWidth;
		float rate = progress / 100f;
		
		// With pw 600, totalWidth 500 and progress 50, offset is 100 and curWidth is (600 + 50) *
		// 0.5 - 20 = 305; a 40 px star then gets leftMargin 265, putting its right edge at
		// curWidth. At 100, curWidth is 630, and 630 - 100 >= 500 hides the star.
		int curWidth = (int) ((pw + offset / 2.0) * rate -20);
		if (curWidth >= starViewWidth) {
			starView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp = (LayoutParams) starView.getLayoutParams();
			lp.leftMargin = curWidth - starViewWidth;
			starView.setLayoutParams(lp);
			if(curWidth - offset >= totalWidth)
				starView.setVisibility(View.INVISIBLE);
		}
	}

	public void setProgress(int progress) {
		loadingView.setProgress(progress);
	}

	public void start() {	
		loadingView.start(this);
	}
	
	public void stop() {	
		loadingView.stop();
	}



}
