/*
 * Fills a grid with thirty-two emoticon images read from the app's assets. The constructor builds
 * a fixed list of asset paths, and getCount and getItem expose that list, so a click handler gets
 * the path string back for a position. getView reuses a recycled row or inflates gridviewrow
 * through the activity held in MainActivity.main. It then decodes the PNG at that position into
 * the row's image view.
 */
package com.lordavik.emoticonssmiley;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class EmoticonGridAdapter extends BaseAdapter
{
 /**
  * Asset-relative paths, indexed by grid position; the array length is the item count.
  */
 private String[] emoticonpath;
 public EmoticonGridAdapter()
 {
  super();
  emoticonpath=new String[]{
   "emoticon/1.png",
   "emoticon/2.png",
   "emoticon/3.png",
   "emoticon/4.png",
   "emoticon/5.png",
   "emoticon/6.png",
   "emoticon/7.png",
   "emoticon/8.png",
   "emoticon/9.png",
   "emoticon/10.png",
   "emoticon/11.png",
   "emoticon/12.png",
   "emoticon/13.png",
   "emoticon/14.png",
   "emoticon/15.png",
   "emoticon/16.png",
   "emoticon/17.png",
   "emoticon/18.png",
   "emoticon/19.png",
   "emoticon/20.png",
   "emoticon/21.png",
   "emoticon/22.png",
   "emoticon/23.png",
   "emoticon/24.png",
   "emoticon/25.png",
   "emoticon/26.png",
   "emoticon/27.png",
   "emoticon/28.png",
   "emoticon/29.png",
   "emoticon/30.png",
   "emoticon/31.png",
   "emoticon/32.png"
  };
 
 }
 @Override
 public int getCount()
 {
  return emoticonpath.length;
 }

 @Override
 public Object getItem(int pos)
 {
  return emoticonpath[pos];
 }

 @Override
 public long getItemId(int pos)
 {
  return 0;
 }

 @Override
 public View getView(int pos, View convertView, ViewGroup parent)
 {
  View VRoot;
  VRoot=convertView;
  if (VRoot==null)
  {
   LayoutInflater Linflater=MainActivity.main.getLayoutInflater();
   VRoot=Linflater.inflate(R.layout.gridviewrow,null);
  }
  
  // A recycled row keeps its old bitmap until the decode below replaces it.
  ImageView imageemoticon=VRoot.findViewById(R.id.imageemoticon);
  try
  {
   // MainActivity.main must already be set. If the asset cannot be opened, only the stack trace is
   // printed and the image is left as it was.
   InputStream istr=MainActivity.main.getAssets().open(emoticonpath[pos]);
   
   Bitmap bitmp=BitmapFactory.decodeStream(istr);
   imageemoticon.setImageBitmap(bitmp);
   istr.close();
  }
  catch (IOException e)
  {
   e.printStackTrace();
  }
  return VRoot;
 }
 
}
