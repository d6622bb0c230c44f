/*
 * Runs on its own thread to fetch one JSON feed, parse it as urgent news or as info badges
 * depending on the flag that was set, and store the feed and the images it names under
 * Android/data/<package> on external storage. Both parsers fill mVecAdsID and mVecStrImgs, which
 * isNewContentOnServer and the image loop then read, so the flags must be set before start().
 * Nothing is written when the first parsed ID matches the saved one. run() always ends by passing
 * the outcome and the IDs to mNewsmanager.downloadingCompleted.
 */
package com.calranor.crosspromotion;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/////////////////////////////////////////////////////////////////////////////////////
// File Manager class.
//class to manager download function.
/////////////////////////////////////////////////////////////////////////////////////
class DownloadManager extends Thread
{
	private static final String	TAG = "DownloadManager";
	/**
	 * Applied only as the connect timeout, in milliseconds; no read timeout is set.
	 */
	private static final int	CONNECTION_TIMEOUT = 20000;		//20 secs
	
	String		mDownloadUrl;
	String		mPackageName;
	String		mStrOutputFile;
	/**
	 * Only the first comma-separated entry is used, parsed into mCurSavedAdId, which stays -1 when
	 * the string is null.
	 */
	String		mStrCurSavedAdsIDs;
	int			mCurSavedAdId;
	/**
	 * IDs in feed order; only element 0 is compared with the saved ID, but the whole vector goes
	 * to the news manager.
	 */
	Vector<Integer> mVecAdsID;
	Vector<String>	mVecStrImgs;
	NewsManagerBase mNewsmanager;
	
	boolean		mIsInfoBadgeDownloader; // tag to distinguish the type of download, so that parsing can be invoked baased on tag
	/**
	 * Checked before mIsInfoBadgeDownloader, so urgent news wins when both are set; with neither
	 * set, nothing is parsed and the feed is saved with no images.
	 */
	boolean		mIsUrgentNewsDownloader;

	public boolean isUrgentNewsDownloader() {
		return mIsUrgentNewsDownloader;
	}

	public void setUrgentNewsDownloader(boolean isUrgentNewsDownloader) {
		this.mIsUrgentNewsDownloader = isUrgentNewsDownloader;
	}

	public boolean isInfoBadgeDownloader() {
		return mIsInfoBadgeDownloader;
	}

	public void setInfoBadgeDownloader(boolean isInfoBadgeDownloader) {
		this.mIsInfoBadgeDownloader = isInfoBadgeDownloader;
	}

	/**
	 * Example: "12,7" gives 12, while ",7" or "" gives -1; a first entry that is not an integer
	 * makes Integer.parseInt throw out of the constructor.
	 */
	public DownloadManager(String strDownloadUrl, String packageName, String strOutputFile, NewsManagerBase newsmanager, String strCurSavedAdsIDs)
	{
		 mDownloadUrl = strDownloadUrl;
		 mPackageName = packageName;
		 mStrOutputFile = strOutputFile;
		 mNewsmanager = newsmanager;
		 mStrCurSavedAdsIDs = strCurSavedAdsIDs;
		 mVecAdsID = new Vector<Integer>();
		 mVecStrImgs = new Vector<String>();
		 mCurSavedAdId = -1;
		 if (mStrCurSavedAdsIDs != null) {
			int iCharPos = mStrCurSavedAdsIDs.indexOf(',');
			
			String strCurSavedAdID;
			if (iCharPos != -1) {
				strCurSavedAdID = mStrCurSavedAdsIDs.substring(0, iCharPos);
			}
			else {
				strCurSavedAdID = mStrCurSavedAdsIDs;
			}
			if (strCurSavedAdID.equalsIgnoreCase("")) {
				strCurSavedAdID = "-1";
			}
			mCurSavedAdId = Integer.parseInt(strCurSavedAdID);
		 }
	 }

	/**
	 * downloadData catches its own exceptions, so downloadingCompleted is reached on failure too,
	 * and on this thread.
	 */
	@Override
	public void run()
	{
		boolean isSuccess = downloadData();
		
		mNewsmanager.downloadingCompleted(isSuccess, mVecAdsID);
		
		Log.d(TAG, "DownloadManager Run() isSuccess = " + isSuccess);
	}
				
		/**
		 * Returns false on any exception, a failed parse or a failed image; returns true with
		 * nothing written when the first ID matches the saved one.
		 */
		public boolean downloadData()
		{
			InputStream in = null;
	        OutputStream out = null;
	        boolean isSuccess = true;
	        
	        try {
	        	//output file path
	        	String strPath = Environment.getExternalStorageDirectory().toString()+"/Android/data/"+mPackageName;
	        	String strOutFile = mStrOutputFile;
	        	
	        	//create parent directory for output file if it doesn't exist
	        	File folder = new File(strPath);
	        	// The mkdirs result is ignored; if the folder is missing, opening the output file
	        	// throws and the method returns false.
	        	folder.mkdirs();		// creates folder structure
	        	
	        	//download data
	            Log.d(TAG, "DownloadManager URL " + mDownloadUrl);
	            URL url = new URL(mDownloadUrl);
	            URLConnection conexion = url.openConnection();
	            conexion.setConnectTimeout(CONNECTION_TIMEOUT);
	            conexion.connect();
	            
	            //Get data length	            
	            int lenghtOfFile = conexion.getContentLength();
	
	            in = new BufferedInputStream(conexion.getInputStream());
	            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	            byte chunk[] = new byte[1024];
	            //Read the data until the reported length is reached or the stream ends
	            int count = 0;
	            int read;
	            // With a known length, each read is capped so the total never exceeds it: 2500
	            // bytes arrive as 1024, 1024, then min(1024, 452) = 452. A length of -1 means
	            // unknown, and reading runs to end of stream; a length of 0 reads nothing.
	            while ((lenghtOfFile < 0 || count < lenghtOfFile)
	            		&& (read = in.read(chunk, 0, lenghtOfFile < 0 ? chunk.length : Math.min(chunk.length, lenghtOfFile - count))) != -1) {
	            	buffer.write(chunk, 0, read);
	            	count += read;
	            }
	            in.close();	            
	            byte data[] = buffer.toByteArray();
	            // Taken from the buffer because the stream may end before the reported length.
	            count = data.length;
	            
	            File outputfile = new File(strPath, strOutFile);
	            
	            //if news ,parse the JSONData to get the images
                if(isUrgentNewsDownloader())
                    isSuccess = parseUrgentNews(data);
                else if (isInfoBadgeDownloader())
                    isSuccess = parseInfoBadge(data);
	            
	            // Must follow parsing, since isNewContentOnServer reads the IDs the parser just
	            // added; a failed parse skips writing even when the IDs differ.
	            if(isNewContentOnServer() && isSuccess)	//write data to file						
	            {	            
	            	out = new FileOutputStream(outputfile);
		            out.write(data, 0, count);
		            out.flush();
		            out.close();
		            
		            //download images now;
		            int iCount = mVecStrImgs.size();
		            
		            // The first failed image stops the loop, leaving later images not downloaded
		            // after the feed file is already written.
		            for (int i = 0 ; i < iCount; i++) {
		            	String strImgDownloadURL = mVecStrImgs.elementAt(i);
		            	//if image download failed, inform that download has failed .
		            	if(!downloadImage(strImgDownloadURL)) {
		            		isSuccess = false;
		            		break;
		            		
		            	}
		            }
	            }
	        }catch (Exception ex) 
			{
	        	Log.e(TAG, "Exception:" + ex);
	        	this.onFailed();
	        	return false;
			}
			finally 
			{
				try {
					if (out != null)
						out.close();
					if (in != null)
						in.close();
				} catch(Exception closeException) {
					Log.e(TAG, "Close Exception:" + closeException);
		            
		            this.onFailed();
		            isSuccess = false;
				}
			}
	        
	        return isSuccess;
	    }

        protected void onSuccess()
	    {
	    }

	    /**
	     * Empty hook for subclasses; called when an exception is thrown or a stream fails to
	     * close.
	     */
	    protected void onFailed()
	    {
	    }

	    /**
	     * Saves into the feed's folder, named by the text after the last '/': a URL ending in
	     * /img/a.png becomes a.png, and one with no '/' keeps its whole text. Copies until end of
	     * stream, ignoring the reported length.
	     */
	    public boolean downloadImage(String strImgDownloadURL){
	    	
	    	int iCharPos = strImgDownloadURL.lastIndexOf('/');
	    	String strImgOutFile = strImgDownloadURL.substring(iCharPos +1);
	    	
	    	InputStream in = null;
	        OutputStream out = null;
	        boolean isSuccess = true;
	        
	        try {
	        	//output file path
	        	String strPath = Environment.getExternalStorageDirectory().toString()+"/Android/data/"+mPackageName;
	        	String strOutFile = strImgOutFile;
	        	
	        	//create parent directory for output file if it doesn't exist
	        	File folder = new File(strPath);
	        	folder.mkdirs();		// creates folder structure
	        	
	        	//download image data
	        	URL url = new URL(strImgDownloadURL);	           
	            URLConnection conexion = url.openConnection();
	            conexion.setConnectTimeout(CONNECTION_TIMEOUT);
	            conexion.connect();
	            
	            //Get data length
	            int lenghtOfFile = conexion.getContentLength();
	
	            in = new BufferedInputStream(conexion.getInputStream());
	            
	            File outputfile = new File(strPath, strOutFile);	            	            	            
	            out = new FileOutputStream(outputfile);
	            
	            
	            //Read the data
	            byte data[] = new byte[1024];
	            long total = 0;
	            int count;
	            while ((count = in.read(data)) != -1) {
	                total += count;
	                out.write(data, 0, count);
	            }
	            
	            out.flush();
	            out.close();
	           }
	        catch (Exception ex) 
			{
	        	Log.d(TAG, "Exception while downloading image :" + strImgDownloadURL +":"+ ex);
	        	return false;
			}
			finally 
			{
				try {
					if (out != null)
						out.close();
					if (in != null)
						in.close();
				} catch(Exception closeException) {
					Log.d(TAG, "Close Exception:" + closeException);
		            
		           isSuccess = false;
				}
			}
			return isSuccess;
	    }
	    
	    /**
	     * With no IDs the content counts as new. Example: saved 12 and first parsed 12 gives
	     * false, so downloadData writes nothing yet still returns true.
	     */
	    public boolean isNewContentOnServer() {
	    	int iCurAdID; 
	    	boolean isNewContentOnServer = true;
	    	
	    	if (mVecAdsID.size() > 0) {
	    		iCurAdID = mVecAdsID.elementAt(0).intValue();
				isNewContentOnServer =  (mCurSavedAdId != iCurAdID);
	    	}
			
			return isNewContentOnServer;
	    }
	    
	    /**
	     * Reads only element 0 of the array, and only parsing that element decides success. Each
	     * field is read in its own try, so a missing key is logged and skipped; if jobj stayed
	     * null, every lookup lands in its catch.
	     */
	    public boolean parseUrgentNews(byte[] data) {

	    	boolean isSuccess = true;
	    	
	        JSONArray jArray;
	        String jsonString = new String(data);
	        
	        JSONObject jobj = null;
	        try {
	        	jArray = new JSONArray(jsonString);
	        	jobj = jArray.getJSONObject(0);
			} catch (JSONException e) {
				Log.d(TAG, "DownloadManager " + e.getMessage());
				isSuccess = false;
			}
						

			try {
				int id = jobj.getInt("id");
				mVecAdsID.add(Integer.valueOf(id));
			} catch(Exception e) {
				Log.d(TAG, "DownloadManager " + e.getMessage());
			}
			try {
				//image download
				String imgURLDlg = jobj.getString("imageUrlDlg");
				// Empty URLs are skipped; the dialog image is queued before the main image.
				if (!imgURLDlg.equals(""))
					mVecStrImgs.add(jobj.getString("imageUrlDlg"));
				
				Log.d(TAG, "DownloadManager ImageURLDLG" + imgURLDlg);
				
			} catch(Exception e) {
				Log.d(TAG, "DownloadManager " + e.getMessage());
			}	
			
			try
			{
				String imgURL = jobj.getString("imageUrl"); 
				if (!imgURL.equals(""))
					mVecStrImgs.add(jobj.getString("imageUrl"));
				Log.d(TAG, "DownloadManager ImageURL " + imgURL);
			}
			catch(Exception e) {
				Log.d(TAG, "DownloadManager " + e.getMessage());
			}
			
			return isSuccess;
	    }
	    
	    
	    /**
	     * Every element needs id and adImage; the first one lacking either stops parsing with
	     * false, but entries added before it stay in the vectors. Empty image strings are queued
	     * here.
	     */
	    public boolean parseInfoBadge(byte [] data) {
	        boolean isSuccess = true;
	        JSONArray jsonArr;
	        JSONObject jsonObj;
	        
	        try {
	        	
	        	String jsonString = new String(data); 
	        	jsonArr = new JSONArray(jsonString);
	        	
	        	for (int i = 0 ; i < jsonArr.length(); i++) {
	        		jsonObj = jsonArr.getJSONObject(i);
	        		
	        		//update the id and urls
	        		int id = jsonObj.getInt("id");
	        		mVecAdsID.add(Integer.valueOf(id));
		           
	        		mVecStrImgs.add(jsonObj.getString("adImage"));	        		
       		}
	        }
	        catch(Exception e)
	        {
	        	isSuccess = false;
	        	System.out.println("" + e.toString());           	
	        }
	        return isSuccess;
	    }
}
