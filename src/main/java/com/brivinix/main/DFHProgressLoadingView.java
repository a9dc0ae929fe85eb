/*
 * Draws a progress bar by clipping the progressfore drawable to a rounded rectangle whose width
 * follows progress, and can also animate itself. setProgress clamps the value, tells the listener
 * and invalidates, and onDraw rebuilds the bitmap once per new value. start runs a worker that
 * posts a value to mHandler every 30 ms, and the handler passes it to setProgress on the thread
 * that built the view. stop ends the worker through the shared volatile flag and thread field.
 */
package com.brivinix.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DFHProgressLoadingView extends ImageView {

	private int progress = 0;//完成进度
	/**
	 * Starts at -1 so the first onDraw always builds a bitmap, since progress starts at 0.
	 */
	private int drawnProgress = -1;//已画出的进度
	private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	/**
	 * Stays 0 until the first draw, so listener calls made before it report a total width of 0.
	 */
	private int progressWidth = 0;
	private OnLoadingFinshedListener onLoadingFinshedListener;
	private volatile Thread m_pThread = null;
	private volatile boolean m_bIsStop = true;

	public DFHProgressLoadingView(Context context) {
		super(context);
	}

	public DFHProgressLoadingView(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		init();
	}

	public void setOnLoadingFinshedListener(OnLoadingFinshedListener onLoadingFinshedListener){
		this.onLoadingFinshedListener = onLoadingFinshedListener;
	}

	private Handler mHandler;
	
	public void init()
	{
		// Created without a Looper argument, the Handler binds to the thread running init, so
		// messages from the worker are handled there.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg)
			{
				if (msg.what == 0) {
					setProgress(msg.arg1);
				}
			}
		};		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		// setImageBitmap asks for another draw, so the bar is only rebuilt when the progress changed.
		if(drawnProgress == progress)
			return;
		drawnProgress = progress;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		Bitmap src = BitmapFactory.decodeResource(getResources(), ResUtils.getDrawable(getContext(), "progressfore"));
		Bitmap canvasBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		progressWidth = src.getWidth();
		Canvas canvas1 = new Canvas(canvasBitmap);
		// With a 400 px wide source and progress 25, rw is 100, so the rounded rect covers the
		// left quarter.
		int rw = (int) (src.getWidth() * (progress / 100.0));
		RectF rectF = new RectF(0, 0, rw, src.getHeight());
		canvas1.drawRoundRect(rectF, 6, 6, paint);
		// SRC_IN keeps the source pixels only where the rect was painted, clipping the image to
		// the bar.
		paint.setXfermode(xfermode);
		canvas1.drawBitmap(src, 0, 0, paint);
		setImageBitmap(canvasBitmap);
	}

	public void setProgress(int progress)
	{
		if(progress <= 0)
			progress = 0;
		// -5 becomes 0 and 130 becomes 100; the listener gets isFinished true only at 100.
		progress = progress < 100? progress : 100;
		this.progress = progress;
		if(onLoadingFinshedListener != null){
			onLoadingFinshedListener.onLoadingFinshedListener(this.progress >= 100, this.progress, progressWidth);
		}
		invalidate();
	}

	public void stop() {
		m_pThread = null;
		m_bIsStop = true;
	}
	
	public void start(final OnLoadingFinshedListener listener) {
		if(m_bIsStop)
		{
			onLoadingFinshedListener = listener;
			m_bIsStop = false;
			m_pThread = new Thread(new Runnable() {
				@Override
				public void run()
				{
					int num = 0;
					// A worker replaced by stop and start ends even if it never saw the stop.
					while(num < 100 && !m_bIsStop && m_pThread == Thread.currentThread())
					{
						// num runs from 1 to 99, then 100 is reset to 0, so the num < 100 test
						// never ends the loop and the bar cycles about every 3 s until stop.
						num += 1;
						if(num == 100)
							num = 0;
						Message msg = new Message();
						msg.what = 0;
						msg.arg1 = num;
						mHandler.sendMessage(msg);
						
						try {
							Thread.sleep(30);
						} catch(InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});
			m_pThread.start();
		}
	}	
}
