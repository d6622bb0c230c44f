/*
 * Declares the single callback that ends a download. Subclasses such as WebNews receive the
 * success flag here and decide what to record.
 */
package com.calranor.crosspromotion;

import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////////////
// What a DownloadManager reports to when its download has ended.
/////////////////////////////////////////////////////////////////////////////////////
public abstract class NewsManagerBase
{
	public abstract void downloadingCompleted(boolean isSuccess, Vector<Integer> adsIds);
}
