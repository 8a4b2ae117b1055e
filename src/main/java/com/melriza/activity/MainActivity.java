/*
 * Drives a photo-collage editor: it inflates one of thirty frame layouts chosen by
 * TypeMagActivity.intTypeFrame, lets the user fill up to six image slots from the camera or from
 * gallery folders, edit up to four captions, recolor backgrounds, apply filters, and then save or
 * share the composed frame as a JPEG. Two index fields carry the user's current target between
 * handlers: intImage names the active image slot (1 to 6) and intTextnumber the active caption (1
 * to 4). Every picture, filter, font, color and text action applies to whichever slot or caption
 * was last tapped. Each slot keeps its decoded original in bitmapN and its path in urlImageN, and
 * a PhotoViewAttacher per slot feeds taps and pans back into the same selection logic. Saving and
 * filtering run in AsyncTask subclasses that read these shared fields, with showProgress and
 * dismissProgress around the work.
 */
package com.melriza.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.listviewhorizon.HorizontalListView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nordatro.adapter.AdapterFilter;
import com.nordatro.adapter.Adapter_BgText;
import com.nordatro.adapter.Adapter_bg;
import com.nordatro.control.Dialog_bg;
import com.nordatro.task.MediaStoreBucketsAsyncTask;
import com.nordatro.utils.Until;
import com.melriza.ChooseImageSd.ItemFolderImage;
import com.melriza.ChooseImageSd.ListFolderImageAdapter;
import com.melriza.customview.SquareImageView;
import com.melriza.loader.ImageLoader;
import com.melriza.photoart.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoViewAttacher.OnMatrixChangedListener;
import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Acts as the result listener for the folder-loading task, so gallery folders arrive later through
 * onBucketsLoaded instead of blocking onCreate.
 */
public class MainActivity extends BaseActivity implements MediaStoreBucketsAsyncTask.MediaStoreBucketsResultListener{
	Context mContext;
	/**
	 * Request code for the camera intent; onActivityResult acts only when the returned code equals
	 * it and the result is RESULT_OK.
	 */
	private static final int IMAGE_CAPTURE = 0;
	static public Bitmap bmImageFrame;
	/**
	 * Static and overwritten by each save: root is the storage directory the save task last used
	 * (external storage, or "mnt/sdcard2" on the fallback path), and fname is the last file name
	 * written there.
	 */
	public static String root;
	public static String fname;
	/**
	 * Size of the active slot's ImageView, measured in setPicFromCamera to choose a decode sample
	 * size; zero if the view has not been laid out yet.
	 */
	int targetW;
	int targetH;
	public static String nameFolderSaveSdcard ="";
	FileOutputStream fo;
	File resultingFile = null;
	/**
	 * colorChange holds the highlight color for the selected slot, while mColorAllImage is the
	 * base fill restored on every slot before one is highlighted; it starts white and changes only
	 * when the color picker's OK is pressed.
	 */
	int colorChange;
	int mColorAllImage = Color.WHITE;
	LinearLayout mLLMarginTop,mLLMarginBottom,mAdview;
	TextView font1, font2, font3, font4, font5, font6, font7, font8, font9,
			font10, font11, font12, font13, font14;
	Typeface face;
	FrameLayout mMainFrame;
	View FrameChild;
	RelativeLayout mRlAddFrame;
	CountDownTimer mCountDownTimer;
	/**
	 * Active image slot, 1 to 6, set by the ImageNOnclick handlers and by the per-slot attacher
	 * listeners; every slot switch in this class ignores values outside that range.
	 */
	int intImage = 1;
	/**
	 * One zoom/pan attacher per slot, created the first time that slot gets a bitmap and only
	 * updated on later picks so listeners are not attached twice.
	 */
	private PhotoViewAttacher mAttacher1, mAttacher2, mAttacher3,mAttacher4,mAttacher5,mAttacher6;
	/**
	 * File paths of the images in the folder currently shown; the same list object is handed to
	 * ImageAdapter, so clearing and refilling it here is what the grid displays.
	 */
	private ArrayList<String> imageUrls;	
	private ImageAdapter imageAdapter;
	GridView mGridV;
	ImageView mImageV1, mImageV2, mImageV3,mImageV4,mImageV5,mImageV6,mIv_bg;	
	RelativeLayout mRLayout_iv1 = null, mRLayout_iv2 = null,mRLayout_iv3 = null,
			mRLayout_iv4 = null,mRLayout_iv5 = null,mRLayout_iv6 = null; 
	EditText mEt;
	Typeface mTFTextView_new_Touch;
	HorizontalListView mLvHorizon,mHorizon_Lv_Filter;
	GridView mGvFolder,mGridviewBg;
	List<ItemFolderImage> lstFolder;
	RelativeLayout.LayoutParams lp2;
	TextView mTv1, mTv2, mTv3,mTv4;
	Bitmap b;
	/**
	 * bitmap1 to bitmap6 keep each slot's unfiltered original, which filters are applied to and
	 * which checkFullImage tests for null; bitmap_temp receives the latest filtered result.
	 */
	Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5,bitmap6,bitmap_temp;
	Dialog mDialogBackground;
	Dialog_bg mDialogBg;
	View mViewBtSaveShare;
	LayoutInflater inflater;
	String pathnameFolder;	
	File[] sdDirFiles;
	ViewFlipper mVfChooseImage,mVfEditText;
	ViewFlipper mViewAddFilter,mViewFAddCameraGallery ;
	View viewFChooseImageSD, viewFFilter, viewFEditText;
	ListFolderImageAdapter mlistFolderAdapter;
	Bitmap mBitmapFilter;
	PhotoProcessing filter;
	List<Bitmap> mlistFilter;
	int type;
	int mColorTextViewNewTouch;
	/**
	 * Display size read once in onCreate; the width also gives the side of the square frame
	 * layout.
	 */
	int widthDevice,hightDevice;
	int left, top;
	String pathShare;
	/**
	 * Path of the picture loaded into each slot; empty until that slot is filled.
	 */
	String urlImage1="",urlImage2="",urlImage3="",urlImage4="",urlImage5="",urlImage6="";
	/**
	 * Active caption, 1 to 4; it starts at 0, so font, color, size and background actions change
	 * only the editor until a caption has been tapped.
	 */
	int intTextnumber=0;
// Define ID of all layout
	int[] mIdFrames = new int[] { R.layout.f0, R.layout.f1, R.layout.f2,
			R.layout.f3, R.layout.f4, R.layout.f5, R.layout.f6, R.layout.f7,
			R.layout.f8, R.layout.f9, R.layout.f10, R.layout.f11, R.layout.f12,
			R.layout.f13, R.layout.f14, R.layout.f15, R.layout.f16,
			R.layout.f17, R.layout.f18, R.layout.f19, R.layout.f20,
			R.layout.f21, R.layout.f22, R.layout.f23, R.layout.f24,
			R.layout.f25, R.layout.f26, R.layout.f27, R.layout.f28,
			R.layout.f29};

// List Drawable background for frame
	int[] mBackground = new int[] { R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
			R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10,
			R.drawable.bg11, R.drawable.bg12, R.drawable.bg13,
			R.drawable.bg14, R.drawable.bg15, R.drawable.bg16,
			R.drawable.bg17, R.drawable.bg18, R.drawable.bg19,
			R.drawable.bg20, R.drawable.bg21, R.drawable.bg22,
			R.drawable.bg23, R.drawable.bg24, R.drawable.bg25,
			R.drawable.bg27, R.drawable.bg28, R.drawable.bg29,
			R.drawable.bg30, R.drawable.bg31 };

	/**
	 * Caption background resources; the horizontal list in initToolText indexes this array
	 * directly by click position.
	 */
	int[] mIdsBg_text = new int[] { R.raw.b1, R.raw.b2, R.raw.b3, R.raw.b4,
			R.raw.b5, R.raw.b6, R.raw.b7, R.raw.b8, R.raw.b9, R.raw.b10,
			R.raw.b11, R.raw.b12, R.raw.b13, R.raw.b14, R.raw.b15, R.raw.b16,
			R.raw.b17, R.raw.b18, R.raw.b19, R.raw.b20, R.raw.b21, R.raw.b22,
			R.raw.b23, R.raw.b24, R.raw.b25, R.raw.b26, R.raw.b27, R.raw.b28,
			R.raw.b29, R.raw.b30 };
	
	/**
	 * Setup order matters: requestWindowFeature must run before setContentView, initSetTypeFrame
	 * needs the frame container from the content view, initChooseImageSd must create
	 * viewFChooseImageSD before initChooseImage and the second ad block look inside it, and lp2
	 * must exist before initViewFilter sets its margins.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		widthDevice = display.getWidth();
		hightDevice = display.getHeight();	
		// Screens 480 pixels tall or less drop the title bar and go fullscreen to leave more room
		// for the frame; the platform only honors this request before content is set.
		if (hightDevice <= 480) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.frame_main);	
		mContext = this;
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
		mMainFrame = (FrameLayout) findViewById(R.id.mainFrame);//Frame layout Main
		mIv_bg = (ImageView) findViewById(R.id.main_iv_bg);		
// get the type of frame	
		initSetTypeFrame();		
		mLLMarginTop = (LinearLayout)findViewById(R.id.llTop);
		mLLMarginBottom = (LinearLayout)findViewById(R.id.adViewArea);
// setup GoogleAd		
		try {
			mAdview = (LinearLayout) findViewById(R.id.adViewArea);
			mAdview.setVisibility(View.VISIBLE);
			final AdView adView = new AdView(MainActivity.this, AdSize.BANNER,
					getString(R.string.keyAdmod));
			mAdview.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);
			mAdview.setGravity(Gravity.CENTER);
			adView.setAdListener(new AdListener() {
				@Override
				public void onReceiveAd(Ad arg0) {
				}
				@Override
				public void onPresentScreen(Ad arg0) {
				}
				@Override
				public void onLeaveApplication(Ad arg0) {
				}
				@Override
				public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
					// A failed ad request leaves the banner area transparent instead of showing an
					// empty colored strip.
					mAdview.setBackgroundColor(Color.TRANSPARENT); 
				}
				@Override
				public void onDismissScreen(Ad arg0) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Inflated here without a parent; nothing in this class attaches it to the screen.
		mViewBtSaveShare = inflater.inflate(R.layout.view_save_share, null);
		nameFolderSaveSdcard = getString(R.string.nameFolderSaveSdcard);

		// Square parameters, widthDevice by widthDevice; initViewFilter then sets their top margin
		// from the screen height.
		lp2 = new RelativeLayout.LayoutParams(widthDevice, widthDevice);
		initChooseImageSd();//Khoi tao view chon anh tu thu vien
		initToolText();		//khoi tao view cua text
		initChooseImage();
		initToolCamaraGallery();
		initViewFilter();	// khởi tạo view filter

		// Second banner placed inside the gallery chooser panel; it depends on initChooseImageSd
		// having inflated viewFChooseImageSD.
		try {
			 
			LinearLayout temp2 = (LinearLayout) viewFChooseImageSD
					.findViewById(R.id.adViewArea);
			temp2.setVisibility(View.VISIBLE);

			AdView adView2 = new AdView(MainActivity.this, AdSize.BANNER,
					getString(R.string.keyAdmod));
			temp2.addView(adView2);
			AdRequest request2 = new AdRequest();
			adView2.loadAd(request2);
			temp2.setGravity(Gravity.CENTER);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
			
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}


	public void initChooseImageSd() {
		// The chooser panel is added to its flipper here; openGallery makes it visible and the
		// gallery click and back handlers hide it again.
		viewFChooseImageSD = inflater.inflate(R.layout.view_choose_image_sdcard, null);
		mVfChooseImage = (ViewFlipper) findViewById(R.id.main_vf_choose_image);
		mVfChooseImage.addView(viewFChooseImageSD);		
	}

// view Filter
	public void initViewFilter() {		
		// The filter panel starts hidden and is revealed by DoTouchOneImage. The margin ladder
		// picks a top offset from the screen height: 320 or less gives 40, 480 gives 60, 800 gives
		// 80, and a 1280-pixel screen falls through to 100.
		viewFFilter = inflater.inflate(R.layout.view_filter2, null);

		mViewAddFilter = (ViewFlipper) findViewById(R.id.main_viewAdd_Filter);
		mViewAddFilter.addView(viewFFilter);
		if (hightDevice <= 320) {
			lp2.setMargins(0, 40, 0, 0);
		} else if (hightDevice <= 480) {
			lp2.setMargins(0, 60, 0, 0);
		} else if (hightDevice <= 800) {
			lp2.setMargins(0, 80, 0, 0);
		} else {
			lp2.setMargins(0, 100, 0, 0);
		}
		mViewAddFilter.setVisibility(View.GONE);
		
	}
	
	
	public  void initSetTypeFrame() {
//add frame
		try {
			// The frame index comes from TypeMagActivity.intTypeFrame and must be 0 to 29, the
			// thirty entries of mIdFrames. Frames with fewer than six slots lack some ids, so
			// findViewById returns null for them; a three-slot frame leaves mRLayout_iv4 to 6 and
			// mImageV4 to 6 null. Any exception is printed and leaves the remaining fields null.
			mRlAddFrame = (RelativeLayout) findViewById(R.id.main_rl_add_frame);
			FrameChild = inflater.inflate(mIdFrames[TypeMagActivity.intTypeFrame],null);
			mRlAddFrame.addView(FrameChild);
			
//	setup id Relative Layout of image views			
			mRLayout_iv1 = (RelativeLayout)FrameChild.findViewById(R.id.rl_bg_iv1);
			mRLayout_iv2 = (RelativeLayout)FrameChild.findViewById(R.id.rl_bg_iv2);
			mRLayout_iv3 = (RelativeLayout)FrameChild.findViewById(R.id.rl_bg_iv3);
			mRLayout_iv4 = (RelativeLayout)FrameChild.findViewById(R.id.rl_bg_iv4);
			mRLayout_iv5 = (RelativeLayout)FrameChild.findViewById(R.id.rl_bg_iv5);
			mRLayout_iv6 = (RelativeLayout)FrameChild.findViewById(R.id.rl_bg_iv6);
// setup id Image view			
			mImageV1 = (ImageView) FrameChild.findViewById(R.id.image1);
			mImageV2 = (ImageView) FrameChild.findViewById(R.id.image2);
			mImageV3 = (ImageView) FrameChild.findViewById(R.id.image3);
			mImageV4 = (ImageView) FrameChild.findViewById(R.id.image4);
			mImageV5 = (ImageView) FrameChild.findViewById(R.id.image5);
			mImageV6 = (ImageView) FrameChild.findViewById(R.id.image6);			
			
			// Only three caption views are looked up in the frame; mTv4 is not assigned anywhere
			// in this class.
			mTv1 = (TextView) FrameChild.findViewById(R.id.main_tv_1);
			mTv2 = (TextView) FrameChild.findViewById(R.id.main_tv_2);
			mTv3 = (TextView) FrameChild.findViewById(R.id.main_tv_3);				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
//SetUp view for text
	public void initToolText() {
		// Builds the caption editor panel: a row of caption backgrounds, a banner, and fourteen
		// font previews. The panel is added to mVfEditText at the end and shown by
		// DoWhenTouchOneText.
		viewFEditText = inflater.inflate(R.layout.view_edittext, null);		
		mEt = (EditText) viewFEditText.findViewById(R.id.mainEdittext);
		mLvHorizon = (HorizontalListView) viewFEditText.findViewById(R.id.view_edittext_lv_horizon);
		mLvHorizon.setAdapter(new Adapter_BgText(mContext, mIdsBg_text));
		mLvHorizon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int postion, long id) {		
				// The clicked position indexes mIdsBg_text, and alpha 100 out of 255 makes the
				// background about 39 percent opaque so the caption's text stays readable over it.
				Drawable mDrawBgText =  getResources().getDrawable(mIdsBg_text[postion]);
				mDrawBgText.setAlpha(100);
				setBackGroundTextView(mDrawBgText);
			}
		});
		
		// setup GoogleAd
		try {
	
			LinearLayout temp = (LinearLayout) viewFEditText.findViewById(R.id.view_edittext_adViewArea);
			temp.setVisibility(View.VISIBLE);
	
			AdView adView = new AdView(MainActivity.this, AdSize.BANNER,getString(R.string.keyAdmod));
			temp.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);
			temp.setGravity(Gravity.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		font1 = (TextView) viewFEditText.findViewById(R.id.font_text_1);
		font2 = (TextView) viewFEditText.findViewById(R.id.font_text_2);
		font3 = (TextView) viewFEditText.findViewById(R.id.font_text_3);
		font4 = (TextView) viewFEditText.findViewById(R.id.font_text_4);
		font5 = (TextView) viewFEditText.findViewById(R.id.font_text_5);
		font6 = (TextView) viewFEditText.findViewById(R.id.font_text_6);
		font7 = (TextView) viewFEditText.findViewById(R.id.font_text_7);
		font8 = (TextView) viewFEditText.findViewById(R.id.font_text_8);
		font9 = (TextView) viewFEditText.findViewById(R.id.font_text_9);
		font10 = (TextView) viewFEditText.findViewById(R.id.font_text_10);
		font11 = (TextView) viewFEditText.findViewById(R.id.font_text_11);
		font12 = (TextView) viewFEditText.findViewById(R.id.font_text_12);
		font13 = (TextView) viewFEditText.findViewById(R.id.font_text_13);
		font14 = (TextView) viewFEditText.findViewById(R.id.font_text_14);

		// Each preview is drawn in its own font, and the asset names must match those loaded by
		// font1_Onclick to font14_Onclick, including the .otf and upper-case .TTF extensions,
		// because asset lookup is case-sensitive.
		font1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"));
		font2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font2.otf"));
		font3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font3.ttf"));
		font4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font4.ttf"));
		font5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font5.ttf"));
		font6.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font6.ttf"));
		font7.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font7.ttf"));
		font8.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font8.ttf"));
		font9.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font9.ttf"));
		font10.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font10.ttf"));
		font11.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font11.TTF"));
		font12.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font12.ttf"));
		font13.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font13.ttf"));
		font14.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font14.ttf"));
		
		mVfEditText = (ViewFlipper) findViewById(R.id.mainViewFEditText);
		mVfEditText.addView(viewFEditText);

	}

	public void initToolCamaraGallery() {
		// The camera/gallery picker panel starts hidden and slides in when a slot is tapped.
		View viewFCameraGallery = inflater.inflate(R.layout.view_camera_gallery,null);		
		mViewFAddCameraGallery = (ViewFlipper) findViewById(R.id.ViewFAddCameraGallery);
		mViewFAddCameraGallery.addView(viewFCameraGallery);
		mViewFAddCameraGallery.setVisibility(View.GONE);
	}
// Diaolog background
	protected Dialog onCreateDialogChooseBackground() {
		// Builds the frame background dialog once; BackgroundOnclick keeps it in mDialogBackground
		// and reshows the same instance afterwards.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_bg, (ViewGroup)findViewById(R.id.layout_root));
		GridView gridview = (GridView) layout.findViewById(R.id.dialog_bg_gridview);
		gridview.setAdapter(new Adapter_bg(this)); // set image from
													// Adpater_bg
		gridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int postion, long id) {				
				// The click position indexes mBackground directly, so Adapter_bg must list its
				// thirty items in the same order as that array.
				mMainFrame.setBackgroundResource(mBackground[postion]);
			}
		});
		
		ImageButton bgClose = (ImageButton) layout.findViewById(R.id.dialog_bg_bt_close);
		bgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mDialogBackground.dismiss();
			}
		});

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		mDialogBackground = builder.create();
		return mDialogBackground;
	}
	
	/*
	 * Camera and gallery onlick
	 */	
	public void CameraOnclick(View v){
		startcamera();
	}
	public void GalleryOnclick(View v)	{		
		openGallery();
	}
	public void ColorImageviewOnclick(View v){
		// The picker dialog is asynchronous: show returns immediately, so the following
		// setBgForAllImage repaints with the color chosen before; the new color is applied later
		// in onOk.
		colorpickerBgImageview();
		setBgForAllImage(mColorAllImage);
	}
	
	public void textColorOnclick(View v){
		colorpickerText();
	}
// chon mau nen cho tat cac anh tren frame
	public void BackgroundOnclick(View v){
		// Repaints all slots with the base color first, which clears any orange highlight, then
		// creates the dialog on first use and reuses it after that.
		setBgForAllImage(mColorAllImage);
		if (mDialogBackground == null) {
			onCreateDialogChooseBackground();
			mDialogBackground.show();
		} else mDialogBackground.show();
	}

	/*
	 * Text
	 */
//	 set mau cho text
	private void setTextColor(int color) {		
		// Also reapplies the last font chosen through a font handler to the editor, so changing
		// color never resets the editor's font.
		mEt.setTypeface(face);		
		mEt.setTextColor(color);
		switch (intTextnumber) {
		case 1:
			mTv1.setTextColor(color);
			break;
		case 2:
			mTv2.setTextColor(color);
			break;
		case 3:
			mTv3.setTextColor(color);
			break;
		case 4:
			mTv4.setTextColor(color);
			break;
		}
	}
	private void setTextSize(Float size){
		// After changing the size the text is set again as SPANNABLE, so the caption keeps a
		// span-capable buffer like the one viewEditTextOkClick gives it.
		switch (intTextnumber) {
		case 1:
			mTv1.setTextSize(size);
			mTv1.setText(mTv1.getText(), BufferType.SPANNABLE);
			break;
		case 2:
			mTv2.setTextSize(size);
			mTv2.setText(mTv2.getText(), BufferType.SPANNABLE);
			break;
		case 3:
			mTv3.setTextSize(size);
			mTv3.setText(mTv3.getText(), BufferType.SPANNABLE);
			break;
		case 4:
			mTv4.setTextSize(size);
			mTv4.setText(mTv4.getText(), BufferType.SPANNABLE);
			break;
		}
	}
	/*
	* colorpicker color  Image view
	*/
	public void colorpickerBgImageview() {
		// The picker opens on blue; cancel leaves mColorAllImage unchanged, and OK both stores the
		// color and repaints every slot with it.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE,
				new OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {	
						mColorAllImage = color;
						setBgForAllImage(color);										
					}

				});
		dialog.show();
	}

	/*
	  * colorpicker text
	*/
	public void colorpickerText() {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE,new OnAmbilWarnaListener() {	
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {	
						setTextColor(color);
					}
				});
		dialog.show();
	}
	
//set backgorund cho  tat ca anh
	public void setBgForAllImage(int color){
		// Each slot container is null-checked because frames with fewer slots leave some of them
		// null; any other exception is swallowed.
		try {
			if (mRLayout_iv1 != null) mRLayout_iv1.setBackgroundColor(color);
			if (mRLayout_iv2 != null) mRLayout_iv2.setBackgroundColor(color);
			if (mRLayout_iv3 != null) mRLayout_iv3.setBackgroundColor(color);
			if (mRLayout_iv4 != null) mRLayout_iv4.setBackgroundColor(color);
			if (mRLayout_iv5 != null) mRLayout_iv5.setBackgroundColor(color);
			if (mRLayout_iv6 != null) mRLayout_iv6.setBackgroundColor(color);
		} catch (Exception e) {}
	}
//set background cho tung anh 
	public void setBorderOneImage(int intIvTouch) {
		// Resets every slot to mColorAllImage and then paints only the chosen one orange. For
		// example, intIvTouch 3 leaves slots 1, 2, 4, 5 and 6 in the base color and highlights
		// mRLayout_iv3; values outside 1 to 6 only reset.
		try {
			setBgForAllImage(mColorAllImage);
			colorChange = getResources().getColor(R.color.Orange);			
			switch (intIvTouch) {
			case 1:
				mRLayout_iv1.setBackgroundColor(colorChange);
				break;
			case 2:
				mRLayout_iv2.setBackgroundColor(colorChange);
				break;
			case 3:
				mRLayout_iv3.setBackgroundColor(colorChange);
				break;
			case 4:
				mRLayout_iv4.setBackgroundColor(colorChange);
				break;
			case 5:
				mRLayout_iv5.setBackgroundColor(colorChange);
				break;
			case 6:
				mRLayout_iv6.setBackgroundColor(colorChange);
				break;
			}
		} catch (Exception e) {
		}
	}
	
	private void startcamera() {
    	try {
			// The camera writes to the fixed path temp/image.jpg on external storage, so each
			// capture replaces the last one; resultingFile is kept so onActivityResult can find
			// the photo.
			File folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/temp/");
			folder.mkdirs();
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			resultingFile = new File(folder.toString() + "/image.jpg");
			Uri uriSavedImage = Uri.fromFile(resultingFile);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
			startActivityForResult(cameraIntent, IMAGE_CAPTURE);
		} catch (Exception e) {showToast("Camera can not start");}
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// After a successful capture the file is checked for existence, decoded into the active
		// slot, and the picker panel slides away; any failure shows a toast instead of crashing.
		try {
			if (requestCode == IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
				if (resultingFile.exists()) {
					setPicFromCamera(resultingFile.getPath());			
					hideViewFAnima(mViewFAddCameraGallery,R.anim.slide_out_top);					
				}
			}
		} catch (Exception e) {showToast("Camera photo can not be added");}
	}

	private void openGallery() {
		// The folder list is loaded only while it is still empty, so reopening the gallery after
		// folders have arrived reuses them.
		mVfChooseImage.setVisibility(View.VISIBLE);
		mVfChooseImage.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right));
// asyntask Load folder Image
		if (lstFolder.size() == 0) {
			showProgress();
			MediaStoreBucketsAsyncTask.execute(this,this);
		}
	}
	
	private void setPicFromCamera(String pathFile) {
		try {
			// Reads the active slot's current view size as the decode target; a slot outside 1 to
			// 6 keeps whatever target the previous call left.
			switch (intImage) {
			case 1:
				targetW = mImageV1.getWidth();
				targetH = mImageV1.getHeight();
				break;
			case 2:
				targetW = mImageV2.getWidth();
				targetH = mImageV2.getHeight();
				break;
			case 3:
				targetW = mImageV3.getWidth();
				targetH = mImageV3.getHeight();
				break;
			case 4:
				targetW = mImageV4.getWidth();
				targetH = mImageV4.getHeight();
				break;
			case 5:
				targetW = mImageV5.getWidth();
				targetH = mImageV5.getHeight();
				break;
			case 6:
				targetW = mImageV6.getWidth();
				targetH = mImageV6.getHeight();
				break;
			}
			// First pass with inJustDecodeBounds reads only the photo's dimensions without
			// allocating pixels, so the sample size can be chosen before the real decode.
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pathFile, bmOptions);
			
			int photoW = bmOptions.outWidth;
			int photoH = bmOptions.outHeight;
			int scaleFactor = 1;
			// Integer division picks the smaller whole ratio: a 3264 by 2448 photo for a 400 by
			// 300 view gives min(8, 8) = 8, decoding about 408 by 306. A photo smaller than the
			// view gives 0, which the decoder treats like 1, and an unmeasured view keeps the
			// factor at 1.
			if ((targetW > 0) && (targetH > 0)) {
				scaleFactor = Math.min(photoW / targetW, photoH / targetH);
			}
			bmOptions.inJustDecodeBounds = false;
			bmOptions.inSampleSize = scaleFactor;
			bmOptions.inPurgeable = true;
			// Second pass decodes the pixels with that sample size into the active slot; a null
			// decode result leaves the slot unchanged.
			switch (intImage) {
			case 1:
				b = BitmapFactory.decodeFile(pathFile, bmOptions);			
				if (b != null) {
					bitmap1 = b;
					urlImage1 = pathFile;
					mImageV1.setImageBitmap(bitmap1);
					// The attacher is created only on a slot's first picture so its tap and matrix
					// listeners are registered once; later pictures just call update so zoom
					// handling matches the new bitmap.
					if (mAttacher1 == null) {
						mAttacher1 = new PhotoViewAttacher(mImageV1);
						mAttacher1.setOnMatrixChangeListener(new MatrixChangeListener1());
						mAttacher1.setOnPhotoTapListener(new PhotoTapListener1());
						mAttacher1.setScaleType(ScaleType.CENTER_CROP);
					} else {
						mAttacher1.update();
					}
				}					
				break;
			case 2:
				b = BitmapFactory.decodeFile(pathFile, bmOptions);
				if (b != null) {
					bitmap2 = b;
					urlImage2 = pathFile;
					mImageV2.setImageBitmap(bitmap2);
					if (mAttacher2 == null) {
						mAttacher2 = new PhotoViewAttacher(mImageV2);
						mAttacher2.setOnMatrixChangeListener(new MatrixChangeListener2());
						mAttacher2.setOnPhotoTapListener(new PhotoTapListener2());
						mAttacher2.setScaleType(ScaleType.CENTER_CROP);
					} else {
						mAttacher2.update();
					}
				}					
				break;
			case 3:
				b = BitmapFactory.decodeFile(pathFile, bmOptions);
				if (b != null) {
					bitmap3 = b;
					urlImage3 = pathFile;
					mImageV3.setImageBitmap(bitmap3);
					if (mAttacher3 == null) {
						mAttacher3 = new PhotoViewAttacher(mImageV3);
						mAttacher3.setOnMatrixChangeListener(new MatrixChangeListener3());
						mAttacher3.setOnPhotoTapListener(new PhotoTapListener3());
						mAttacher3.setScaleType(ScaleType.CENTER_CROP);
					} else {
						mAttacher3.update();
					}
				}					
				break;
			case 4:
				b = BitmapFactory.decodeFile(pathFile, bmOptions);
				if (b != null) {
					bitmap4 = b;
					urlImage4 = pathFile;
					mImageV4.setImageBitmap(bitmap4);
					if (mAttacher4 == null) {
						mAttacher4 = new PhotoViewAttacher(mImageV4);
						mAttacher4.setOnMatrixChangeListener(new MatrixChangeListener4());
						mAttacher4.setOnPhotoTapListener(new PhotoTapListener4());
						mAttacher4.setScaleType(ScaleType.CENTER_CROP);
					} else {
						mAttacher4.update();
					}
				}					
				break;
			case 5:	
				b = BitmapFactory.decodeFile(pathFile, bmOptions);
				if (b != null) {
					bitmap5 = b;
					mImageV5.setImageBitmap(bitmap5);
					urlImage5 = pathFile;
					if (mAttacher5 == null) {
						mAttacher5 = new PhotoViewAttacher(mImageV5);
						mAttacher5.setOnMatrixChangeListener(new MatrixChangeListener5());
						mAttacher5.setOnPhotoTapListener(new PhotoTapListener5());
						mAttacher5.setScaleType(ScaleType.CENTER_CROP);
					} else {
						mAttacher5.update();
					}
				}					
				break;
			case 6:
				b = BitmapFactory.decodeFile(pathFile, bmOptions);
				if (b != null) {
					bitmap6 = b;
					mImageV6.setImageBitmap(bitmap6);
					urlImage6 = pathFile;
					if (mAttacher6 == null) {
						mAttacher6 = new PhotoViewAttacher(mImageV6);
						mAttacher6.setOnMatrixChangeListener(new MatrixChangeListener6());
						mAttacher6.setOnPhotoTapListener(new PhotoTapListener6());
						mAttacher6.setScaleType(ScaleType.CENTER_CROP);
					} else {
						mAttacher6.update();
					}
				}					
				break;
			}
		} catch (Exception e) {}
	}
	public Bitmap SetBorderBitmap(Bitmap bm){		
		// Draws the bitmap onto a white canvas 6 pixels larger in each dimension, offset by 3,
		// giving a 3-pixel white border: a 100 by 80 bitmap becomes 106 by 86.
		Bitmap res = Bitmap.createBitmap(bm.getWidth() + 6, bm.getHeight() + 6, bm.getConfig());
	    Canvas c = new Canvas(res);
	    Paint p = new Paint();
	    p.setColor(Color.WHITE);
	    c.drawRect(0, 0, res.getWidth(), res.getHeight(), p);
	    Paint p1 = new Paint(Paint.FILTER_BITMAP_FLAG);	  
	    c.drawBitmap(bm, 3, 3, p1);		    
	    return res;		
	}
	
	
	public void initChooseImage() {
		
		// Wires the gallery chooser: tapping a folder lists its images via showImage, and tapping
		// an image loads it into the active slot.
		mGridV = (GridView) viewFChooseImageSD.findViewById(R.id.chooseImageGrid);		
		mGvFolder = (GridView) viewFChooseImageSD.findViewById(R.id.chooseImage_LvFolder);
		mGvFolder.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The position indexes lstFolder, which the folder adapter shares, and the
				// folder's bucket id selects which images showImage queries.
				ItemFolderImage obj = lstFolder.get(position);
				String bucketId = obj.getId();
				showImage(bucketId);
			};
		});
		
	/// Asyntask Load folder Image
		lstFolder = new ArrayList<ItemFolderImage>();
		// The list was just created, so this branch always starts the folder load when the chooser
		// is set up.
		if (lstFolder.size() == 0) {
			showProgress();
			MediaStoreBucketsAsyncTask.execute(this,this);
		}	
		// The adapter holds the same list that onBucketsLoaded fills, so notifying it is enough to
		// show the loaded folders.
		mlistFolderAdapter = new ListFolderImageAdapter(this, lstFolder);
		mGvFolder.setAdapter(mlistFolderAdapter);
		
		mGridV.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int Position, long id) {
				String urlBitmap = imageUrls.get(Position);
				// The filter preview strip is built once, from an 80 by 60 thumbnail of the first
				// gallery pick; pictures from the camera never create it.
				if (mBitmapFilter == null) {
					mBitmapFilter = Until.decodeSampledBitmapFromPath(urlBitmap,80,60);
					initFilter();
				}	
				switch (intImage) {
				case 1:
					try {
						// Decodes at a size fitted to the target slot's view; if decoding fails
						// the exception is caught and printed and the slot keeps its previous
						// picture.
						b = Until.decodeSampledBitmapFromPath(urlBitmap,mImageV1);
						if (b.getHeight() > 0) {
							bitmap1 = b;
							urlImage1 = urlBitmap;
							mImageV1.setImageBitmap(bitmap1);
							if (mAttacher1 == null) {
								mAttacher1 = new PhotoViewAttacher(mImageV1);
								mAttacher1.setOnMatrixChangeListener(new MatrixChangeListener1());
								mAttacher1.setOnPhotoTapListener(new PhotoTapListener1());
								mAttacher1.setScaleType(ScaleType.CENTER_CROP);

							} else {
								mAttacher1.update();
							}
						}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 2:
					try {
					b = Until.decodeSampledBitmapFromPath(urlBitmap,mImageV2);
					if (b.getHeight() > 0) {
						bitmap2 = b;
						urlImage2 = urlBitmap;
						mImageV2.setImageBitmap(bitmap2);
						if (mAttacher2 == null) {
							mAttacher2 = new PhotoViewAttacher(mImageV2);
							mAttacher2.setOnMatrixChangeListener(new MatrixChangeListener2());
							mAttacher2.setOnPhotoTapListener(new PhotoTapListener2());
							mAttacher2.setScaleType(ScaleType.CENTER_CROP);
						} else {
							mAttacher2.update();
						}
					}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 3:
					try {
					b = Until.decodeSampledBitmapFromPath(urlBitmap,mImageV3);
					if (b.getHeight() > 0) {
						bitmap3 = b;
						urlImage3 = urlBitmap;
						mImageV3.setImageBitmap(bitmap3);
						if (mAttacher3 == null) {
							mAttacher3 = new PhotoViewAttacher(mImageV3);
							mAttacher3.setOnMatrixChangeListener(new MatrixChangeListener3());
							mAttacher3.setOnPhotoTapListener(new PhotoTapListener3());
							mAttacher3.setScaleType(ScaleType.CENTER_CROP);
						} else {
							mAttacher3.update();
						}
					}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 4:
					try {
						b = Until.decodeSampledBitmapFromPath(urlBitmap,mImageV4);
						if (b.getHeight() > 0) {
							bitmap4 = b;
							urlImage4 = urlBitmap;
							mImageV4.setImageBitmap(bitmap4);
							if (mAttacher4 == null) {
								mAttacher4 = new PhotoViewAttacher(mImageV4);
								mAttacher4.setOnMatrixChangeListener(new MatrixChangeListener4());
								mAttacher4.setOnPhotoTapListener(new PhotoTapListener4());
								mAttacher4.setScaleType(ScaleType.CENTER_CROP);
							} else {
								mAttacher4.update();
							}
						}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 5:	
					try {
					b = Until.decodeSampledBitmapFromPath(urlBitmap,mImageV5);
					if (b.getHeight() > 0) {
						bitmap5 = b;
						urlImage5 = urlBitmap;
						mImageV5.setImageBitmap(bitmap5);
						if (mAttacher5 == null) {
							mAttacher5 = new PhotoViewAttacher(mImageV5);
							mAttacher5.setOnMatrixChangeListener(new MatrixChangeListener5());
							mAttacher5.setOnPhotoTapListener(new PhotoTapListener5());
							mAttacher5.setScaleType(ScaleType.CENTER_CROP);
						} else {
							mAttacher5.update();
						}
					}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 6:
					try {
				b = Until.decodeSampledBitmapFromPath(urlBitmap,mImageV6);
					if (b.getHeight() != 0) {
						bitmap6 = b;
						urlImage6 = urlBitmap;
						mImageV6.setImageBitmap(bitmap6);
						if (mAttacher6 == null) {
							mAttacher6 = new PhotoViewAttacher(mImageV6);
							mAttacher6.setOnMatrixChangeListener(new MatrixChangeListener6());
							mAttacher6.setOnPhotoTapListener(new PhotoTapListener6());
							mAttacher6.setScaleType(ScaleType.CENTER_CROP);
						} else {
							mAttacher6.update();
						}
					}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				
				// After any pick, successful or not, the chooser and the camera/gallery panel are
				// hidden.
				mVfChooseImage.setVisibility(View.GONE);
				hideViewFAnima(mViewFAddCameraGallery,R.anim.slide_out_right);
			}
		});
	}

// khởi tạo anh cho filter
	public void initFilter() {
		// Builds thirteen previews: position 0 is the plain thumbnail and positions 1 to 12 apply
		// filter ids 1 to 12, so a click position can be passed straight to the filter task as the
		// filter id. The guard keeps the list and listener from being rebuilt once populated.
		if (mlistFilter == null || mlistFilter.isEmpty()) {
			mlistFilter = new ArrayList<Bitmap>();
			if (mBitmapFilter != null) {
				mlistFilter.add(mBitmapFilter);
				for (int i = 1; i < 13; i++) {
					mlistFilter	.add(PhotoProcessing.filterPhoto(mBitmapFilter, i,false));
				}
			}	
			mHorizon_Lv_Filter = (HorizontalListView) viewFFilter.findViewById(R.id.view_filter_lv_horizon);
			mHorizon_Lv_Filter.setAdapter(new AdapterFilter(mContext, mlistFilter));
			mHorizon_Lv_Filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int postion, long id) {
					// Position 0 restores the active slot's original bitmap instead of filtering
					// it.
					if (postion == 0) {
						FilterNomal();
					} else {
						new AsynTaskFilterImage().execute(postion);	
					}				
				}
			});
		}		

	}
	
//load and show image from sdcard klhi click vao  	
	public void showImage(String bucketId) {
		// Lists every image in the chosen folder, newest first, and shows the image grid in place
		// of the folder view.
		try {
			mGridV.setVisibility(View.VISIBLE);
			String nameImage = "";			
			String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };

			// Selects images whose bucket id equals the folder id, passed as a bound argument,
			// sorted by date added descending; managedQuery ties the cursor to this activity's
			// lifecycle.
			Cursor imagecursor = managedQuery(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					columns,					
					MediaStore.Images.Media.BUCKET_ID + " = ? ",
					new String[] { bucketId },
					MediaStore.Images.Media.DATE_ADDED + " DESC");

			// The list is cleared and refilled in place rather than replaced, because the adapter
			// built on first use keeps the same list object.
			if (imageUrls == null) imageUrls = new ArrayList<String>();
			imageUrls.clear();		
			for (int i = 0; i < imagecursor.getCount(); i++) {
				imagecursor.moveToPosition(i);
				int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
				nameImage = imagecursor.getString(dataColumnIndex);
				imageUrls.add(nameImage);
			}	
			if(imageAdapter == null){
				imageAdapter = new ImageAdapter(this, imageUrls);
				mGridV.setAdapter(imageAdapter);
			}
			imageAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.toString();
		}
	
	}

	/**
	 * Highlights the tapped slot only once every slot the frame needs has a picture, then starts
	 * the auto-hide timer and brings in the picker and filter panels.
	 */
	public void DoTouchOneImage() {
		if (checkFullImage()) {
			setBorderOneImage(intImage);
		}
		hide_tool_choosePhoto();
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
		showViewFAnima(mViewAddFilter, R.anim.slide_in_right);
	}
	
	public void hide_tool_choosePhoto() {
		// Starts a 20-second timer, with ignored ticks every second, only when the picker panel is
		// hidden at the time of the call; when it ends it hides the panel if it is still showing.
		if (mViewFAddCameraGallery.getVisibility() == View.GONE) {
			mCountDownTimer = new CountDownTimer(20000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}
				@Override
				public void onFinish() {
					if (mViewFAddCameraGallery.getVisibility() == View.VISIBLE) {
						mViewFAddCameraGallery.setVisibility(View.GONE);
						mViewFAddCameraGallery.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.slide_out_top));
					}
				}
			}.start();
		}
	}
	
	public void showViewFAnima(ViewFlipper vf, int anim) {
		try {
			// A hidden flipper is shown with the given animation. If it is already visible and is
			// the picker panel, it is nudged vertically instead: 1 pixel each way when all slots
			// are filled, 5 pixels when some are still empty, over 500 ms.
			if (vf.getVisibility()== View.GONE) {
				vf.setVisibility(View.VISIBLE);
				vf.setAnimation(AnimationUtils.loadAnimation(mContext, anim));
			} else {
				if (vf == mViewFAddCameraGallery){
					if (checkFullImage()) {
						ObjectAnimator.ofFloat(mViewFAddCameraGallery,"translationY", 0, 1, -1, 0).setDuration(500).start();	
					} else {
						ObjectAnimator.ofFloat(mViewFAddCameraGallery,"translationY", 0, 5, -5, 0).setDuration(500).start();	
					}
				}
			}
		} catch (Exception e) {}
	}
	
	public void hideViewFAnima(ViewFlipper vf, int anim) {
		try {
			// Only a visible flipper is hidden, so repeated calls do not replay the exit
			// animation.
			if (vf.getVisibility() == View.VISIBLE) {
				vf.setVisibility(View.GONE);
				vf.setAnimation(AnimationUtils.loadAnimation(mContext, anim));
			}
		} catch (Exception e) {}
	}

	
	/* Onclick image and text*/
	public void Image1Onclick(View v) {
		// Each slot handler records the slot in intImage before anything else, since the picker,
		// camera, gallery and filter code all read it, then marks that slot and shows the picker
		// panel.
		intImage = 1;
		setBgForImageviewWhenClick(mImageV1);		
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
	}
	public void Image2Onclick(View v) {
		intImage = 2;
		setBgForImageviewWhenClick(mImageV2);		
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
	}
	public void Image3Onclick(View v) {
		intImage = 3;
		setBgForImageviewWhenClick(mImageV3);		
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
	}
	public void Image4Onclick(View v) {
		intImage = 4;
		setBgForImageviewWhenClick(mImageV4);		
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
	}
	public void Image5Onclick(View v) {
		intImage = 5;
		setBgForImageviewWhenClick(mImageV5);		
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
	}
	public void Image6Onclick(View v) {
		intImage = 6;
		setBgForImageviewWhenClick(mImageV6);		
		showViewFAnima(mViewFAddCameraGallery, R.anim.slide_in_top);
	}
	public void setBgForImageviewWhenClick(ImageView v){
		try {
			// Every existing slot view gets the light gray background and the chosen one a darker
			// gray; absent slots are skipped because their views are null.
			if (mImageV1 != null)
				mImageV1.setBackgroundResource(R.color.Gainsboro);
			if (mImageV2 != null)
				mImageV2.setBackgroundResource(R.color.Gainsboro);
			if (mImageV3 != null)
				mImageV3.setBackgroundResource(R.color.Gainsboro);
			if (mImageV4 != null)
				mImageV4.setBackgroundResource(R.color.Gainsboro);
			if (mImageV5 != null)
				mImageV5.setBackgroundResource(R.color.Gainsboro);
			if (mImageV6 != null)
				mImageV6.setBackgroundResource(R.color.Gainsboro);
			v.setBackgroundResource(R.color.Gray);
		} catch (Exception e) {}
	}
	
	
	
	public void font1_Onclick(View v) {
		
		// Each font handler loads its typeface from assets, keeps it in face so setTextColor can
		// reuse it, and applies it to the editor and the selected caption.
		face =Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");		
		setFontText(face);
	}

	public void font2_Onclick(View v) {
		face =Typeface.createFromAsset(getAssets(), "fonts/font2.otf");
		setFontText(face);
	}

	public void font3_Onclick(View v) {
		face = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
		setFontText(face);
	}

	public void font4_Onclick(View v) {
		face = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
		setFontText(face);
	}

	public void font5_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font5.ttf");
		setFontText(face);
	}
	
	public void font6_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font6.ttf");
		setFontText(face);
	}
	
	public void font7_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font7.ttf");
		setFontText(face);
	}
	
	public void font8_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
		setFontText(face);
	}
	
	public void font9_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
		setFontText(face);
	}
	
	public void font10_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font10.ttf");
		setFontText(face);
	}
	
	public void font11_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font11.TTF");
		setFontText(face);
	}
	
	public void font12_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
		setFontText(face);
	}
	
	public void font13_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
		setFontText(face);
	}
	
	public void font14_Onclick(View v) {		
		face = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
		setFontText(face);
	}
	

	private void setFontText(Typeface face) {	
		// The parameter shadows the face field; the font goes to the editor and to the caption
		// named by intTextnumber.
		mEt.setTypeface(face);
		switch (intTextnumber) {
		case 1:
			mTv1.setTypeface(face);
			break;
		case 2:
			mTv2.setTypeface(face);
			break;
		case 3:
			mTv3.setTypeface(face);
			break;
		case 4:
			mTv4.setTypeface(face);
			break;
		}
	}
		
	public void main_tv1_click(View v) {
		// Each caption handler stores its number before copying that caption into the editor, so
		// the later OK, font and color actions target the same caption.
		intTextnumber = 1;
		DoWhenTouchOneText(mTv1);		
	}
	public void main_tv2_click(View v) {
		intTextnumber = 2;
		DoWhenTouchOneText(mTv2);		
	}
	public void main_tv3_click(View v) {
		intTextnumber = 3;
		DoWhenTouchOneText(mTv3);		
	}

	public void main_tv4_click(View v) {
		intTextnumber = 4;
		DoWhenTouchOneText(mTv4);		
	}

	public void DoWhenTouchOneText(TextView tv){
		try {
			// Loads the caption's text, font and color into the editor so edits start from its
			// current look, remembers the color, and fades the editor panel in.
			mEt.setText(tv.getText().toString());
			mEt.setTypeface(tv.getTypeface());
			mEt.setTextColor(tv.getCurrentTextColor());
			mColorTextViewNewTouch = tv.getCurrentTextColor();
			showViewFAnima(mVfEditText, R.anim.fade_in);
		} catch (Exception e) {
			e.toString();
			e.printStackTrace();
		}
	}
	
	public void setTypeFaceEdittext(String str, Typeface typef, int color){
		
	}
		
 public void viewEditTextOkClick(View v) {
		// Copies the editor text back into the selected caption as a spannable buffer, then fades
		// the editor out; with no caption selected it only closes the editor.
		switch (intTextnumber) {
		case 1:
			mTv1.setText(mEt.getText(), BufferType.SPANNABLE);
			
			break;
		case 2:
			mTv2.setText(mEt.getText(),BufferType.SPANNABLE);
			break;
		case 3:
			mTv3.setText(mEt.getText(), BufferType.SPANNABLE);
			break;
		case 4:
			mTv4.setText(mEt.getText(), BufferType.SPANNABLE);
			break;
		}			
		hideViewFAnima(mVfEditText, R.anim.fade_out);
	}
	
 	public void setBackGroundTextView(Drawable dr){
		// Records the current frame type in the type field, then applies the drawable as the
		// selected caption's background.
		type = TypeMagActivity.intTypeFrame;
		switch (intTextnumber) {
		case 1:
			mTv1.setBackgroundDrawable(dr);
			break;
		case 2:
			mTv2.setBackgroundDrawable(dr);
			break;
		case 3:
			mTv3.setBackgroundDrawable(dr);
			break;
		case 4:
			mTv4.setBackgroundDrawable(dr);
			break;
		}
	}
	
	@Override
	public void onBucketsLoaded(List<ItemFolderImage> buckets) {
		if (lstFolder == null) return; // the editor closed while its folders loaded
		// Appends into the list the folder adapter already holds, then refreshes the grid and
		// closes the progress indicator.
		lstFolder.addAll(buckets);
		mlistFolderAdapter.notifyDataSetChanged();
		dismissProgress();
	}

	@Override
	public void onBackPressed() {
		// With no chooser, caption editor or filter panel visible, Back asks before finishing the
		// activity; otherwise it closes panels one level at a time.
		if (mVfChooseImage.getVisibility() != View.VISIBLE && mVfEditText.getVisibility() != View.VISIBLE
				&& mViewAddFilter.getVisibility() != View.VISIBLE) {
		
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

				// set dialog message 
			alertDialogBuilder
				.setMessage("Do you really want to quit the editing?")
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {								
						finish();							
					}
					})
				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {	
						dialog.cancel();
					}
				});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			
		} else {
			if (mVfEditText.getVisibility() == View.VISIBLE)
				hideViewFAnima(mVfEditText, R.anim.fade_out);
			if (mViewAddFilter.getVisibility() == View.VISIBLE)
				hideViewFAnima(mViewAddFilter, R.anim.slide_out_right);
			// Inside the gallery chooser Back steps from the image grid back to the folder grid,
			// and from the folder grid closes the chooser.
			if (mGridV.getVisibility() == View.VISIBLE) {
				mGridV.setVisibility(View.GONE);
				mGvFolder.setVisibility(View.VISIBLE);
			} else if (mGvFolder.getVisibility()== View.VISIBLE) {
				mVfChooseImage.setVisibility(View.GONE);
			}
		}
	}
	
	
	public void bt_next_onclick(View v) {
		// Saving is allowed only when every slot the frame needs has a picture; the picker panel
		// is hidden first so it is not over the frame when the task captures it.
		if (checkFullImage()) {
			hideViewFAnima(mViewFAddCameraGallery, R.anim.slide_out_top);
			new AsynTaskSaveImage().execute("save");
		} else 	showToast("Please add all photos");
		
	}
	
	public void bt_Share_onclick(View v){
		if (checkFullImage()) {
			hideViewFAnima(mViewFAddCameraGallery, R.anim.slide_out_top);
			// Same capture as saving, but the argument "share" makes the task write the fixed name
			// myPhoto.jpg and then open the share chooser.
			new AsynTaskSaveImage().execute("share");	
		} else {
			showToast("Please add all photos");
		}
		
		
	}	
	
	/*
	 * Control button when change type frame
	 * */
	Boolean mSquare = true;
	public void ibt_changeType_Frame_Onclick(View v){
		// Toggles the frame between a widthDevice square and a view filling the space between the
		// top bar and the ad area, each with a 2-pixel gap from the top bar's bottom edge.
		if (mSquare) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthDevice, widthDevice);
			mMainFrame.setLayoutParams(lp);
				lp.setMargins(0, mLLMarginTop.getBottom()+2, 0, 0);
			mSquare = false;			
		} else {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, mLLMarginTop.getBottom()+2, 0, mLLMarginBottom.getHeight() +2);
			mMainFrame.setLayoutParams(lp);
			mSquare = true;
		}
	
	}
	
	private void shareDefault(String imagePath){
	    // Builds one explicit ACTION_SEND intent per activity that accepts image/jpeg, each
	    // carrying the saved file as its stream; if none resolve, nothing is started.
	    Intent shareIntent = new Intent();
	    PackageManager pm = getPackageManager();
	    List<Intent> targetedShareIntents = new ArrayList<Intent>();
	    Intent chooserIntent;
	    shareIntent.setAction(Intent.ACTION_SEND);
	    
		shareIntent.setType("image/jpeg");
		List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
		if (!resInfo.isEmpty()){
		    for (ResolveInfo resolveInfo : resInfo) {
		    	Intent targetedShare = new Intent(Intent.ACTION_SEND);
		     targetedShare.setType("image/jpeg");
		        String packageName = resolveInfo.activityInfo.packageName;
		        targetedShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		        targetedShare.setPackage(packageName);
		        targetedShareIntents.add(targetedShare);
		    }
		    // The first targeted intent becomes the chooser's base intent and the rest are added
		    // as initial intents, so every resolved app appears once in a single chooser.
		    chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose to share your photo");
		    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,   targetedShareIntents.toArray(new Parcelable[]{}));
		    startActivity(chooserIntent);
		}	    
	}	
	 public void showToast(String str){
		Toast.makeText(this, str,  Toast.LENGTH_SHORT).show();
	}	
	/**
	 * Grid adapter for one folder's images, with a per-position checked-state map filled from
	 * checkbox changes.
	 */
	public class ImageAdapter extends BaseAdapter {

		CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The checkbox tag must hold the item's position as an Integer, since it is the
				// key in the checked-state map.
				mSparseBooleanArray.put((Integer) buttonView.getTag(), isChecked);
			}
		};
		Context mContext;
		LayoutInflater mInflater;
		ArrayList<String> mList;
		SparseBooleanArray mSparseBooleanArray;
		ImageLoader imageLoader;

		public ImageAdapter(Context context, ArrayList<String> imageList) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			imageLoader = new ImageLoader(context);
			mSparseBooleanArray = new SparseBooleanArray();
			this.mList = imageList;
		}

		/**
		 * Returns the paths whose position is marked checked, in list order; positions never
		 * toggled count as unchecked.
		 */
		public ArrayList<String> getCheckedItems() {
			ArrayList<String> mTempArry = new ArrayList<String>();

			for (int i = 0; i < mList.size(); i++) {
				if (mSparseBooleanArray.get(i)) {
					mTempArry.add(mList.get(i));
				}
			}

			return mTempArry;
		}

		@Override
		public int getCount() {
			// The count is read from the activity's imageUrls rather than mList; both refer to the
			// same list passed in by showImage.
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and the image loader is asked to display the path for this
			// position in the square view; loader errors are ignored.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_gridview_choose_image, null);
			}
			SquareImageView imageView = (SquareImageView) convertView.findViewById(R.id.imageView1);
			try {
				imageLoader.DisplayImage(imageUrls.get(position), imageView);
			} catch (Exception e) {
				e.toString();
			}
			return convertView;
		}
	}

	@SuppressLint("SimpleDateFormat")
	private static final String getDateTime() {
		// Formats the current time in Pacific time as year-month-day, underscore,
		// hours:minutes:seconds; the save task strips the separators to get a 14-digit file name.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
		df.setTimeZone(TimeZone.getTimeZone("PST"));
		return df.format(new Date());
	}
	// thay the dau: - va dau : ,thanh dau khong khi luu file anh

	public static String removeChar(String s, char c) {

		// Copies every character except c into a buffer pre-sized to the input and cuts it at the
		// count kept: removing '-' from "ab-c" writes a, b, c, current ends at 3, and the result
		// is "abc". An empty input gives an empty string.
		StringBuffer r = new StringBuffer(s.length());
		r.setLength(s.length());
		int current = 0;
		for (int i = 0; i < s.length(); i++) {
			char cur = s.charAt(i);
			if (cur != c)
				r.setCharAt(current++, cur);
		}
		return r.substring(0, current);
	}
	/**
	 * Set by the save task's background step and read in onPostExecute to choose between reporting
	 * success and the fallback write.
	 */
	boolean saveimage = false;
// Asyntask save bitmap from image view
	private class AsynTaskSaveImage extends AsyncTask<String, Void, Void> {
		/**
		 * bm is the frame's drawing cache captured on the UI thread before the background work,
		 * and saveOrShare the task argument, "save" or "share".
		 */
		Bitmap bm ;		
		String saveOrShare ="";
	    @Override
	    protected void onPreExecute() {
	    	super.onPreExecute();
	    	setBgForAllImage(mColorAllImage);
	    	showProgress();
	   	 	// Slot highlights are cleared first so the capture shows the base color, and the
	   	 	// drawing cache must be taken here on the UI thread because view drawing is not done
	   	 	// from background threads.
	   	 	mMainFrame.setDrawingCacheEnabled(true);
	   	 	mMainFrame.refreshDrawableState();
	   	 	bm = mMainFrame.getDrawingCache();
	    }
	    
	    @SuppressLint("NewApi")
		protected Void doInBackground(String... str) {
	   	 	try {	   	 		
	   	 		saveOrShare = str[0];
	   	 		root = Environment.getExternalStorageDirectory().toString();
			    File myDir = new File(root + "/" + nameFolderSaveSdcard +"/");    		    
			    if (!myDir.exists()){
			        myDir.mkdirs();
			     }
			    // Stripping '-', '_' and ':' from the timestamp leaves 14 digits, so each save
			    // gets a name without characters awkward in file names.
			    String currentDateTimeString = removeChar(removeChar(removeChar(getDateTime(), '-'), '_'), ':').trim();
			   	  // The literal "save" from bt_next_onclick gives the timestamped name; the
			   	  // "share" argument gives myPhoto.jpg, which each share overwrites.
			   	  if (saveOrShare == "save") {
						fname = currentDateTimeString + ".jpg";
					} else		fname = "myPhoto.jpg";
			   	  pathShare = root + "/" + nameFolderSaveSdcard + "/" +fname;
			    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Quality 100 is the highest JPEG setting; the whole image is encoded in memory
				// and then written to the file in one call.
				bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				File file = new File (myDir, fname);
				 // so luu jpg chat luong cang cao ( max ) la 100;
				file.createNewFile();
				fo = new FileOutputStream(file);
				fo.write(bytes.toByteArray());
				fo.close();
				
				// Asking the media scanner to index the new file makes it appear in gallery apps
				// without waiting for a rescan.
				MediaScannerConnection.scanFile(mContext, new String[] {
	                    root + "/" + nameFolderSaveSdcard+ "/" + fname }, new String[] { "image/*" },
	                    null);
				
				saveimage = true;
				
			} catch (Exception e) {
				saveimage = false;
				e.toString();
			}				
	       return null;
	    }
@SuppressLint("NewApi")
protected void onPostExecute(Void result) {
	    super.onPostExecute(result);
	    try {
	    	// On success the drawing cache is released and either a toast or the share chooser
	    	// follows.
	    	if (saveimage) {
				mMainFrame.destroyDrawingCache();
		    	dismissProgress();
	    		if (saveOrShare == "save") {
	    			showToast("Image saved Sdcard");
				} else shareDefault(pathShare);
				
			} else {
				// When the background write failed, the same capture is written again under
				// "mnt/sdcard2", here on the UI thread, always with a timestamped name; if that
				// also fails the user is told to check storage.
				try {
					root = "mnt/sdcard2";
					File myDir = new File(root + "/" + nameFolderSaveSdcard+ "/");
					if (!myDir.exists()) {
						myDir.mkdirs();
					}
					String currentDateTimeString = removeChar(removeChar(removeChar(getDateTime(), '-'), '_'),':').trim();
					fname = currentDateTimeString + ".jpg";
					pathShare = root + "/" + nameFolderSaveSdcard + "/" + fname;
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
					// so luu jpg chat luong cang cao ( max ) la 100;
					File file = new File(myDir, fname);
					file.createNewFile();
					fo = new FileOutputStream(file);
					fo.write(bytes.toByteArray());
					fo.close();
					MediaScannerConnection.scanFile(mContext, new String[] {
							root + "/" + nameFolderSaveSdcard+ "/" + fname },
							new String[] { "image/*" }, null);
					dismissProgress();
					mMainFrame.destroyDrawingCache();
					if (saveOrShare == "save") {
						showToast("Image saved Sdcard");
					} else shareDefault(pathShare);
				} catch (Exception e) {
					dismissProgress();
					showToast("Image can not saved, please test your memory");
				}
			}
	    } catch (Exception e) {}
	}  
}
	
// AsynTaskFilterImage
	private class AsynTaskFilterImage extends AsyncTask<Integer, Void, String> {
		/**
		 * Applies the filter id given as the task argument to the active slot's original bitmap in
		 * the background and shows the result when done.
		 */
		int mfilter;
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress();
		}
		@Override
		protected String doInBackground(Integer... params) {
			
			try {
				mfilter = params[0];
				// The source is always the stored original, never the displayed image, so picking
				// filters one after another never stacks them; the original stays in bitmapN for
				// FilterNomal and saving decisions.
				switch (intImage) {
				case 1:
					if (bitmap1 != null) {
						bitmap_temp = PhotoProcessing.filterPhoto(bitmap1,
								mfilter, false);
					}
					break;
				case 2:
					if (bitmap2 != null) {
						bitmap_temp = PhotoProcessing.filterPhoto(bitmap2,
								mfilter, false);
					}
					break;
				case 3:
					if (bitmap3 != null) {
						bitmap_temp = PhotoProcessing.filterPhoto(bitmap3,
								mfilter, false);
					}
					break;
				case 4:
					if (bitmap4 != null) {
						bitmap_temp = PhotoProcessing.filterPhoto(bitmap4,
								mfilter, false);
					}
					break;
				case 5:
					if (bitmap5 != null) {
						bitmap_temp = PhotoProcessing.filterPhoto(bitmap5,
								mfilter, false);
					}
					break;
				case 6:
					if (bitmap6 != null) {
						bitmap_temp = PhotoProcessing.filterPhoto(bitmap6,
								mfilter, false);
					}
					break;
				}
			} catch (Exception e) {}
			return null;
		}
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try {
				// Only the view changes: bitmap_temp is shown while bitmapN keeps the unfiltered
				// picture.
				switch (intImage) {
				case 1:
					if (bitmap1 != null) {
						mImageV1.setImageBitmap(bitmap_temp);
					}
					break;
				case 2:
					if (bitmap2 != null) {
						mImageV2.setImageBitmap(bitmap_temp);
					}
					break;
				case 3:
					if (bitmap3 != null) {
						mImageV3.setImageBitmap(bitmap_temp);
					}
					break;
				case 4:
					if (bitmap4 != null) {
						mImageV4.setImageBitmap(bitmap_temp);
					}
					break;
				case 5:
					if (bitmap5 != null) {
						mImageV5.setImageBitmap(bitmap_temp);
					}
					break;
				case 6:
					if (bitmap6 != null) {
						mImageV6.setImageBitmap(bitmap_temp);
					}
					break;
				}
				dismissProgress();			
			} catch (Exception e) {}
		}
	}

	private Boolean checkFullImage(){
		// Checks that every slot the frame uses has a bitmap: with TypeMagActivity.intCountImage
		// 3, bitmap1 to bitmap3 must be non-null and bitmap4 to bitmap6 are ignored. Counts
		// outside 1 to 6 return false.
		Boolean check = false;
		
		switch (TypeMagActivity.intCountImage) {
		case 1:
			if (bitmap1 != null)
				check = true;
			else
				check = false;
			break;
		case 2:
			if (bitmap1 != null && bitmap2 != null)
				check = true;
			else
				check = false;
			break;
		case 3:
			if (bitmap1 != null && bitmap2 != null && bitmap3 != null)
				check = true;
			else
				check = false;
			break;
		case 4:
			if (bitmap1 != null && bitmap2 != null && bitmap3 != null
					&& bitmap4 != null)
				check = true;
			else
				check = false;
			break;
		case 5:
			if (bitmap1 != null && bitmap2 != null && bitmap3 != null
					&& bitmap4 != null && bitmap5 != null)
				check = true;
			else
				check = false;
			break;
		case 6:
			if (bitmap1 != null && bitmap2 != null && bitmap3 != null
					&& bitmap4 != null && bitmap5 != null && bitmap6 != null) {
				check = true;
			} else {
				check = false;
			}
		}

		
		
		return check;
	}
// back to image nomal when choose filter 
		public void FilterNomal(){
			// Puts the active slot's stored original back into its view, undoing any displayed
			// filter.
			try {
				switch (intImage) {
				case 1:
					mImageV1.setImageBitmap(bitmap1);	
					break;
				case 2:
					mImageV2.setImageBitmap(bitmap2);		
					break;
				case 3:
					mImageV3.setImageBitmap(bitmap3);	
					break;
				case 4:
					mImageV4.setImageBitmap(bitmap4);	
					break;
				case 5:
					mImageV5.setImageBitmap(bitmap5);	
					break;
				case 6:
					mImageV6.setImageBitmap(bitmap6);	
					break;
				}
			} catch (Exception e) {
			}
		}
	
	@Override
	protected void onDestroy() {
		// Recycles each slot bitmap and nulls it, resets slot backgrounds, and releases the
		// attachers. Nulling lstFolder makes a folder load that finishes after this point return
		// early in onBucketsLoaded.
		super.onDestroy();
		try {
			if (bitmap1 != null) {
				mRLayout_iv1.setBackgroundColor(Color.WHITE);
				bitmap1.recycle();
				bitmap1 = null;
			}
			if (bitmap2 != null) {
				mRLayout_iv2.setBackgroundColor(Color.WHITE);
				bitmap2.recycle();
				bitmap2 = null;
			}
			if (bitmap3 != null) {				
				mRLayout_iv3.setBackgroundColor(Color.WHITE);
				bitmap3.recycle();
				bitmap3 = null;
			}
			if (bitmap4 != null) {				
				mRLayout_iv4.setBackgroundColor(Color.WHITE);
				bitmap4.recycle();
				bitmap4 = null;
			}
			if (bitmap5 != null) {											
				mRLayout_iv5.setBackgroundColor(Color.WHITE);
				bitmap5.recycle();
				bitmap5 = null;
			}
			if (bitmap6 != null) {
				mRLayout_iv6.setBackgroundColor(Color.WHITE);
				bitmap6.recycle();
				bitmap6 = null;
			}
			if (lstFolder != null) {
				lstFolder.clear();
				lstFolder = null;
			}
			
			setBgForAllImage(Color.WHITE);			
			if (mAttacher1 != null) mAttacher1.cleanup();
			if (mAttacher2 != null) mAttacher2.cleanup();
			if (mAttacher3 != null) mAttacher3.cleanup();
			if (mAttacher4 != null) mAttacher4.cleanup();
			if (mAttacher5 != null) mAttacher5.cleanup();
			if (mAttacher6 != null) mAttacher6.cleanup();
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
// when choose image view 1	
	private class MatrixChangeListener1 implements OnMatrixChangedListener {
		/**
		 * Matrix changes fire on pinch and drag as well as on a fresh bitmap, so moving a slot's
		 * picture also selects that slot and reruns DoTouchOneImage.
		 */
		@Override
		public void onMatrixChanged(RectF rect) {
			intImage = 1;
			DoTouchOneImage();
			
		}
	}

	private class PhotoTapListener1 implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			// A tap on the photo selects slot 1 exactly as a matrix change does.
			intImage = 1;
			DoTouchOneImage();
		}
	}
	
// when choose image view 2
	private class MatrixChangeListener2 implements OnMatrixChangedListener {
		@Override
		public void onMatrixChanged(RectF rect) {
			// Same selection for slot 2 when its picture is zoomed or dragged.
			intImage = 2;
			DoTouchOneImage();
		}
	}

	private class PhotoTapListener2 implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			intImage =2;
			DoTouchOneImage();
		}
	}
	
// When choose image view 3
	private class MatrixChangeListener3 implements OnMatrixChangedListener {
		@Override
		public void onMatrixChanged(RectF rect) {
			// Same selection for slot 3 when its picture is zoomed or dragged.
			intImage = 3;
			DoTouchOneImage();
		}
	}

	private class PhotoTapListener3 implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			intImage = 3;
			DoTouchOneImage();
		}
	}
// when choose image view 4
	private class MatrixChangeListener4 implements OnMatrixChangedListener {
		@Override
		public void onMatrixChanged(RectF rect) {
			intImage = 4;
			// Same selection for slot 4 when its picture is zoomed or dragged.
			DoTouchOneImage();
		}
	}

	private class PhotoTapListener4 implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			intImage = 4;
			DoTouchOneImage();
		}
	}

// choose image view 5
	private class MatrixChangeListener5 implements OnMatrixChangedListener {
		@Override
		public void onMatrixChanged(RectF rect) {
			intImage = 5;
			// Same selection for slot 5 when its picture is zoomed or dragged.
			DoTouchOneImage();
		}
	}

	private class PhotoTapListener5 implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			intImage = 5;
			DoTouchOneImage();
		}
	}
	
// choose image view 6
	private class MatrixChangeListener6 implements OnMatrixChangedListener {
		@Override
		public void onMatrixChanged(RectF rect) {
			// Same selection for slot 6 when its picture is zoomed or dragged.
			intImage = 6;
			DoTouchOneImage();
		}
	}

	private class PhotoTapListener6 implements OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			intImage = 6;
			DoTouchOneImage();
		}
	}
	
}
