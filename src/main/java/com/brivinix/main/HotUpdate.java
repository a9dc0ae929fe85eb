/*
 * Fetches a version description, downloads the game zip it names and extracts it under the app's
 * files directory, then asks the activity to start the engine. checkVersion sends the request
 * through Volley; a non-empty reply is stored in jsonInfo, and run then does the parsing, download
 * and unzip on a new thread. A failure at any stage shows a network tip and stops the chain, while
 * closeSelf hands control to the activity's own update path instead.
 */
package com.brivinix.main;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class HotUpdate implements Runnable
{
	private boolean m_bIsForce = false;
	private String jsonUrl = "";
	private String jsonInfo = "";
	private String saveRootPath = "";
	private String gameRootPath = "";
	private String saveFilePath = "";
	private String gameZipName = "";
	private boolean isUnZipFail = false;
	private int requestCount = 0;

	public HotUpdate(String jurl, boolean isForce)
	{
		ResUtils.debug("HotUpdate:" + jurl);
		jsonUrl = jurl;
		m_bIsForce = isForce;
		//初始化存放下载压缩包的路径
		saveRootPath = dfh3Activity.getContext().getApplicationContext().getFilesDir().getAbsolutePath();
		//初始化存放游戏资源的路径
		gameRootPath = saveRootPath + "/egret/local/game";	
	}
	
	public void checkVersion()
	{
		getGameJson();
	}

	public void onResponsVersion(String s) 
	{
		ResUtils.debug("onResponsVersion:" + s);
		if(!s.equals(""))
		{
			jsonInfo = s;
			new Thread(this).start();
		}	
	}

	@Override
	public void run()
	{
		//服务器返回json携带参数closeSelf=1表示关闭自己的更新，按mode启用系统升级
		int mode = 1;
		String _loaderUrl = "";
		String _updateUrl = "";
		int isCloseSelf = 0;
		try{
			String jInfo = jsonInfo;
			// Text before the first brace is dropped; with no brace, indexOf gives -1, substring
			// throws, and the catch shows the tip.
			int index = jInfo.indexOf("{");
			jInfo = jInfo.substring(index);
			ResUtils.debug("index:" + index);
			ResUtils.debug("jsonInfo:" + jInfo);
			
			JSONObject jsonObject = new JSONObject(jInfo);
			// code_url and update_url are required, as getString throws when either is missing.
			_loaderUrl = jsonObject.getString("code_url");
			_updateUrl = jsonObject.getString("update_url");
			if(jsonObject.has("closeSelf"))
				isCloseSelf = jsonObject.getInt("closeSelf");
			if(jsonObject.has("mode"))
				mode = jsonObject.getInt("mode");
			if(jsonObject.has("CheckSecond"))
				dfh3Activity.getContext().CheckSecond = jsonObject.getInt("CheckSecond");	
			
			ResUtils.debug("=====_loaderUrl:" + _loaderUrl);
			ResUtils.debug("=====_updateUrl:" + _updateUrl);
			ResUtils.debug("=====isCloseSelf:"+isCloseSelf);
			if(isCloseSelf == 1)
			{
				useSystemUpdate(mode);
				return;
			}
		}
		catch(Exception e)
		{
			dfh3Activity.getContext().showNetworkTipWithKey("lan_msg_10", false);
			return;
		}

		int i = _loaderUrl.lastIndexOf("/");
		// The name keeps its leading slash, so a code_url ending in /game.zip gives /game.zip, and
		// saveFilePath becomes the files directory followed by /game.zip.
		gameZipName = _loaderUrl.substring(i);
		ResUtils.debug("gameZipName:"+gameZipName);
		
		saveFilePath = saveRootPath+gameZipName;
		File zipFile = new File(saveFilePath);
		// A zip left by an earlier run is reused unless the update is forced; only completed
		// downloads reach this name because of the rename in getGameZip.
		if(zipFile.exists() && !m_bIsForce)
			ResUtils.debug("zip已存在");
		else
		{
			if(!getGameZip(_loaderUrl))
			{
				ResUtils.debug("我擦，游戏包下载失败");
				return;
			}
		}

		ResUtils.debug("saveFilePath:"+saveFilePath);
		ResUtils.debug("gameRootPath:"+gameRootPath);
		unzip(saveFilePath);
		
		if(!isUnZipFail)
		{
			// The fields are set before posting, so laterInitGameEngine sees the new updateUrl.
			dfh3Activity.getContext().loaderUrl = "";
			dfh3Activity.getContext().updateUrl = _updateUrl;
			dfh3Activity.getContext().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					dfh3Activity.getContext().laterInitGameEngine();
				}				
			});						
		}
	}
		
	
	
	//获取json文件
	public void getGameJson()
	{
		// 构造一个请求队列
		final RequestQueue mQueue = Volley.newRequestQueue(dfh3Activity.getContext());

		StringRequest request = new StringRequest(Request.Method.GET, jsonUrl,
				new Response.Listener<String>()
				{
					@Override
					public void onResponse(String response)
					{
						// Each attempt builds its own queue, so stopping it once the single
						// request is answered leaves nothing running.
						mQueue.stop();
						onResponsVersion(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						mQueue.stop();
						ResUtils.debug("请求失败:" + volleyError.getMessage());
						requestCount += 1;
						// requestCount counts failures, so the request is sent up to four times in
						// all before the tip is shown.
						if (requestCount <= 3) {
							ResUtils.debug("请求版本文件失败，重新请求");
							getGameJson();
						} else {
							dfh3Activity.getContext().showNetworkTipWithKey("lan_msg_09", false);
						}
					}
				});
		mQueue.add(request);	
	}
	
	//获取zip文件
	public boolean getGameZip(String loaderUrl)
	{
		ResUtils.debug("请求zip包");
		boolean bRes = false;
		HttpURLConnection conn = null;
		try
		{
			URL url = new URL(loaderUrl);
			conn = (HttpURLConnection) url.openConnection();
			// 设置连接超时为30秒
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30*1000); //设置此单位毫秒，表示设置的从主机读取数据超时，超过时间，主机没返回数据，提示超时异常
			conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
			// getContentLength returns -1 when the server gives no length, and that value is
			// passed on to setLoadProgress unchanged.
			int length = conn.getContentLength(); // 获得文件大小
			int progress = 0;
			// 创建一个Buffer
			byte[] buffer = new byte[8192];
			// 每次读取的长度，小于等于0代表全部读取完毕
			int len = 0;

			// 获取连接的输入流
			InputStream inputStream = conn.getInputStream();
			// 创建字节输出流；下载完整后才改名为zip，中断的下载不会被当作完整的包
			File saveFile = new File(saveFilePath + ".tmp");
			FileOutputStream out = new FileOutputStream(saveFile);
			try {
				while((len = inputStream.read(buffer)) > 0)
				{
					progress += len;
					out.write(buffer, 0, len);
					dfh3Activity.getContext().setLoadProgress(progress, length);
				}
			} finally {
				out.close();
				inputStream.close();
			}
			// A failed rename throws so the catch reports it like any other download error and
			// bRes stays false.
			if (!saveFile.renameTo(new File(saveFilePath))) {
				throw new Exception("");
			}
			bRes = true;
		} catch (Exception e) {
			dfh3Activity.getContext().showNetworkTipWithKey("lan_msg_08", false);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bRes;
	}

	
	//解压zip文件到指定位置
	public void unzip(String filePath)
	{
		int unzipsize = 0;
		int prograss = 0;
		try{
			ZipFile zipFile = new ZipFile(filePath);
			Enumeration<?> enumeration = zipFile.entries();//获取zip包中所有entry
			while(enumeration.hasMoreElements())
				unzipsize += ((ZipEntry) enumeration.nextElement()).getSize();
			enumeration = zipFile.entries();
			while (enumeration.hasMoreElements()) 
			{
				// 获取需要解压的
				ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
				prograss += unzipEntry(zipFile, zipEntry);
				// unzipEntry sets isUnZipFail when an entry fails, which stops extraction at that
				// entry and keeps run from starting the engine.
				if(isUnZipFail)
					break;
			}
			zipFile.close();
		} catch (Exception e) {
			isUnZipFail = true;
			dfh3Activity.getContext().showNetworkTipWithKey("lan_msg_06", true);
		}
	}
	
	
	
	private int unzipEntry(final ZipFile zipFile, ZipEntry entry) 
	{
		int size = 0;
		try{
			File zipEntryFile = new File(gameRootPath, androidPath(entry.getName()));
			String rootPath = new File(gameRootPath).getCanonicalPath();
			String entryPath = zipEntryFile.getCanonicalPath();
			// Canonical paths resolve .. segments and links. An entry ../game2/a lands in a
			// sibling folder game2, whose path starts with the root string but not with the root
			// plus a separator, so it is refused.
			if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
				throw new Exception("");
			}
			if (entry.isDirectory()) {
				makeRoot(zipEntryFile);
			} else {
				makeRoot(zipEntryFile.getParentFile());
				InputStream in = zipFile.getInputStream(entry);
				FileOutputStream out = new FileOutputStream(zipEntryFile);
				byte[] buf = new byte[4096];
				int len;
				try {
					while ((len = in.read(buf, 0, 4096)) != -1) {
						out.write(buf, 0, len);
						size += len;
					}
				} finally {
					in.close();
					out.close();
				}
			}
		} catch (Exception e) {
			isUnZipFail = true;
			dfh3Activity.getContext().showNetworkTipWithKey("lan_msg_11", false);
		}
		return size;
	}

	private String androidPath(String path) {
		// Entries stored with backslash separators become nested folders instead of names that
		// contain backslashes.
		return path.replace('\\', '/');
	}
	
	private void makeRoot(File hFile) throws Exception {
		// Throws only when the folder is missing and cannot be created, so existing folders pass.
		if (!hFile.exists() && !hFile.mkdirs()) {
			throw new Exception("");
		}
	}
	
	/**
	 * Posts to the UI thread because run calls this from the worker thread.
	 */
	private void useSystemUpdate(final int mode)
	{
		ResUtils.debug("useSystemUpdate:"+mode);
		dfh3Activity.getContext().runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				dfh3Activity.getContext().setLoaderUrl(mode);				
			}			
		});		
	}
}
