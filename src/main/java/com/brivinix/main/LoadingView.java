/*
 * Inflates the activity_load layout and drives its progress bar and text line. setProgress stops
 * the looping animation and shows a real percentage, while startProgress clears the text and
 * restarts the loop.
 */
package com.brivinix.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadingView extends FrameLayout
{
    private RelativeLayout m_pLoadingView;
    private DFHProgressView m_pProgressLoadingView;
	private TextView m_pLoadingText;
	
    public LoadingView(Context context)
	{
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

		int layoutID = ResUtils.getLayout(context, "activity_load");
        m_pLoadingView = (RelativeLayout) layoutInflater.inflate(layoutID, null);
		
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
		ViewGroup.LayoutParams.MATCH_PARENT);
		
        m_pLoadingView.setLayoutParams(params);
        addView(m_pLoadingView);
		
        // Expects the layout to hold a DFHProgressView under id progress and a TextView under
        // loading_text.
        m_pProgressLoadingView = m_pLoadingView.findViewById(ResUtils.getId(context, "progress"));
		m_pLoadingText = m_pLoadingView.findViewById(ResUtils.getId(context, "loading_text"));
		m_pLoadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    public void setProgress(int value)
	{
		m_pProgressLoadingView.stop();
		// For value 42 the text ends in 42%.
		String text = "更新版本中:" + value + "%";
		m_pLoadingText.setText(text);
        m_pProgressLoadingView.setProgress(value);
		
    }

	public void stopProgress()
	{
		m_pProgressLoadingView.stop();
	}
	
    public void startProgress()
	{
		ResUtils.debug("startProgress");
		m_pLoadingText.setText("");
        m_pProgressLoadingView.start();
    }

    public void setLoadTip(String value)
	{
		m_pLoadingText.setText(value);
	}

    public void setLoadTip(int value)
	{
		// setText with an int treats the value as a string resource id, not as a number to print.
		m_pLoadingText.setText(value);
	}
}
