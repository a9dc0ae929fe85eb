/*
 * Forwards load and update progress to a LoadingView, truncating float percentages to whole
 * numbers (42.9 shows as 42), and starts its looping animation once the update succeeds; every
 * call does nothing when the LoadingView is null.
 */
package com.brivinix.main;

import android.content.Context;
import android.widget.FrameLayout;

/*
* 显示loadingView页面
*/
public class GameLoadingView extends FrameLayout
{
    private LoadingView m_pLoadingView;

    public GameLoadingView(Context context, LoadingView loadingView)
	{
        super(context);
		
        m_pLoadingView = loadingView;
    }

	
	//显示load画面进度条
    public void onProgress(float ratio)
	{
        if(m_pLoadingView != null)
            m_pLoadingView.setProgress((int)ratio);
    }

    public void onGameZipUpdateProgress(float percent)
	{
		if(m_pLoadingView != null)
            m_pLoadingView.setProgress((int)percent);
    }

    public void onGameZipUpdateError()
	{
		
    }

	//下载更新成功，开启进度条动画
    public void onGameZipUpdateSuccess()
	{
		if(m_pLoadingView != null)
		{
			m_pLoadingView.startProgress();
		}
	}	
}
