package com.talrivo.womanbeautifulsareesuit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

/**
 * Camera screen: a SurfaceView preview with a cambutton overlay on top, a set of 25 frame
 * drawables and a gallery-image mode. As the SurfaceHolder.Callback, the camera is opened in
 * surfaceCreated, its preview is restarted in surfaceChanged and it is released in
 * surfaceDestroyed.
 */
@SuppressLint({"NewApi", "SdCardPath"})
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
/* Main Activity */
public class MainActivity extends Activity implements SurfaceHolder.Callback {

	
	// Static, so every onCreate overwrites these with the current window metrics.
	private static int screenWidth = 0;
	// device screen width
	private static int screenHeight = 0;
	// device screen height
	static int minCamerasRequired  = 2;
	// minimum cameras required
	// required in order to use camera switch option.
	
	/**
	 * camera instance
	 */
	Camera camera = null;
	/*
	 * Surface on which we will draw camera preview
	 */
	SurfaceView cameraSurfaceView = null;
	/*
	 * Instance of SurfaceHolder
	 * used to get surface
	 */
	SurfaceHolder surfaceHolder = null;
	/*
	 * is camera preview running
	 * user to maintain preview state
	 */
	boolean isPreviewing = false;
	/*
	 * device display instance
	 */
	private Display display = null;
	/*used to inflate layouts 
	 * during runtime
	 */
	private LayoutInflater layoutInflater = null;
	/*
	 * additional layout to be added on camera preview
	 *  to provide custom layout for camera.
	 */
	private View overlayView = null;
	/*
	 * Parameters used to provide 
	 * layout details for  overlay view
	 */
	private RelativeLayout.LayoutParams overlayLayoutParams = null;
	/**
	 * used to get current camera properties 
	 * like flash mode etc
	 */
	Camera.Parameters initialParameters;
	
	/**
	 * used to get parameters  
	 * while camera preview is running
	 */
	Camera.Parameters previewParameters;
	
	
	Bitmap backgroundBitmap;
	/*
	 * fake preview image view
	 */
	ImageView fakeImageView;
	float[] pointerCoordinates = null;
	
	
	
	

	
	/*
	 * used for multi touch pinch zoom
	 */
	float startAngle = 0;
	float currentAngle = 0;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float startSpacing = 1f;
	Matrix imageMatrix = new Matrix();
	Matrix startMatrix = new Matrix();

	
	/*
	 * RECORDING PRESIGNALS 
	 * GENERATED AFTER EVERY MOTION EVENT
	 */
	PointF startTouch = new PointF();
	PointF endPoint = new PointF();

	
	
	
	int touchMode = 0;
	int frameIndex = 0;
	
	
	
	
		AdView adView;
	InterstitialAd interstitialAd ;
	
	
	 


	// mainImage starts on f1, the first entry here.
	int[] imageDrawableIds = {		
		          R.drawable.f1,
				  R.drawable.f2,
				  R.drawable.f3,
				  R.drawable.f4,
				  R.drawable.f5, 
				  R.drawable.f6, 
				  R.drawable.f7, 
				  R.drawable.f8,
 				  R.drawable.f9,
 				  R.drawable.f10,
				  R.drawable.f11,
 				  R.drawable.f12,
 				  R.drawable.f13,
 				  R.drawable.f14,
 				  R.drawable.f15,
				  R.drawable.f16,
				  R.drawable.f17,
				  R.drawable.f18,
				  R.drawable.f19,
				  R.drawable.f20, 
				  R.drawable.f21,
				  R.drawable.f22,
				  R.drawable.f23,
				  R.drawable.f24,
				  R.drawable.f25
			};

	
	/**
	 * UI COMPONENTS DECLARATIONS
	 */
	ImageView mainImage;
	ImageView galleryImage;
	RelativeLayout rootLayout;
	ImageButton captureButton;
	// Only 0 and 1 are ever assigned, both by switchCamera.
	int currentCameraId = 0;
	
	private ImageButton galleryButton, cameraButton, nextButton, previousButton;
	
	// Only the value 1 selects the id-based open in surfaceCreated. Any other value opens the
	// default camera.
	int cameraOpenMode = 0;
	
	ImageButton swapCameraButton;
	ImageButton shareButton;
	ImageButton saveButton;
	ImageButton retakeButton;
	ProgressBar progressBar;
	
	/*
	 * callbacks used when taking a picture
	 */
	Camera.ShutterCallback shutterCallback = new ShutterCallbackListener(this);
	// These callbacks are built during construction with this, so they exist before onCreate runs.
	Camera.PictureCallback rawPictureCallback = new EmptyPictureCallback(this);
	Camera.PictureCallback jpegPictureCallback = new TakenPictureCallback(this);
	
	/**
	 * Initializes the activity 
	 * and setups initial prerequisites 
	 * and then initiate activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		interstitialAd.a(new com.google.android.gms.ads.f().a());
		
		interstitialAd.setAdListener(new InterstitialListener(this,this));
	
				
		
		// connect to default  display
		display = getWindowManager().getDefaultDisplay();
		/*
		 * set device current screen
		 * dimensions
		 */
		
		
		
		
		
		
		DisplayMetrics metrics = new DisplayMetrics();
	    // The DisplayMetrics pixel sizes overwrite the two Display values read just before, so the
	    // metrics are what is kept.
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    screenHeight = display.getHeight();
	    screenWidth = display.getWidth();
	    screenHeight=metrics.heightPixels;
	    screenWidth=metrics.widthPixels;
	    
	    
	     
	    
		
		
		
		
		
		/*
		 * tell surface to operate on RGBA mode
		 */
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		/*
		 * set fullscreen mode
		 */
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window requests come before setContentView. Calling requestWindowFeature after
		// content is set throws.
		getWindow().setFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		/*
		 * set contentview 
		 * base layout
		 */
		setContentView(R.layout.activity_main);
		/*
		 * 
		 * intialize main image UI component
		 */
		mainImage =(ImageView) findViewById(R.id.image1);
		
		galleryImage =(ImageView) findViewById(R.id.galleryimg);
	
		mainImage.setImageResource(R.drawable.f1);
		/*
		 * intialize UI components with base layout
		 */
		rootLayout=(RelativeLayout) findViewById(R.id.rl);
		cameraSurfaceView = (SurfaceView) findViewById (R.id.cameraSurfaceView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		/*
		 * use surfaceView as camera preview screen
		 */
		surfaceHolder = cameraSurfaceView.getHolder();
		// From here on, the surface lifecycle drives when the camera is opened, previewed and
		// released.
		surfaceHolder.addCallback(this);
		/*
		 * tell surface to operate on Ram buffer
		 */
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		/*
		 * initialize fake imageview
		 */
		fakeImageView = (ImageView) findViewById(R.id.fake);
		/*
		 * initialize zoomcontrols
		 */
		zoomControls =  (ZoomControls) findViewById(R.id.CAMERA_ZOOM_CONTROLS);
		
		
		/*
		 * set touch listener on galleryImage
		 */
		galleryImage.setOnTouchListener(new ImageTouchListener(this));
		
		layoutInflater=LayoutInflater.from(getBaseContext() );
		overlayLayoutParams = new RelativeLayout.LayoutParams
										(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// With a null parent, the MATCH_PARENT params passed to addContentView size the overlay.
		// It is attached before the findViewById calls below, so views from cambutton can be found
		// too.
		overlayView =layoutInflater.inflate(R.layout.cambutton, null);		
		addContentView(overlayView, overlayLayoutParams);
		
		
		
		/*
		 * get reference from intialized cameraButton 
		 * and add click listener on it
		 */
		captureButton = (ImageButton)findViewById(R.id.btnCapture);
		previousButton = (ImageButton) findViewById(R.id.pervious);
		retakeButton = (ImageButton)findViewById(R.id.btnCapturepre);
		nextButton = (ImageButton) findViewById(R.id.next);
		galleryButton = (ImageButton)findViewById(R.id.gallery);
		cameraButton = (ImageButton)findViewById(R.id.camerabtn);
		swapCameraButton = (ImageButton)findViewById(R.id.swapcamerabtn);
		
		saveButton = (ImageButton) findViewById(R.id.save);
		shareButton = (ImageButton)findViewById(R.id.share);
		
		
		previousButton.setOnClickListener(previousClickListener);
		nextButton.setOnClickListener(nextClickListener);
		
		captureButton.setOnClickListener(new TakePictureClickListener(this));
		retakeButton.setOnClickListener(new RetakePreviewClickListener(this));
	
		galleryButton.setOnClickListener(new PickImageClickListener(this));
		
		cameraButton.setOnClickListener(new ShowMainControlsClickListener(this));
		
		swapCameraButton.setOnClickListener(new SwitchCameraClickListener(this));
		saveButton.setOnClickListener(new SaveImageClickListener(this));
		shareButton.setOnClickListener(new ShareImageClickListener(this));
		
		
		
		 
		
		
		  // Call the method to load the Ad mob banner
		  adView=(AdView)findViewById(R.id.banner);
		adView.a(new com.google.android.gms.ads.f().b("").a());
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		

	}
	
	
	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		/*
		 * check if camera preview is already running
		 */
		if(isPreviewing)
		{		//stop camera preview
				// The preview must be stopped before the display is reset below. surfaceChanged
				// can fire more than once per surface.
				camera.stopPreview(); 
				isPreviewing = false;		
				}
		
		/*
		 * if, camera received successfully
		 */
		
		if(camera!= null)
		{
			
			/*
			 * get camera current parameters
			 */
			previewParameters = camera.getParameters();
			
			
			/*
			  * getZoomSpported() , gets tru if 
			  * camera supports smooth zoom too
			  * so check it first
			  */
			 if(previewParameters.isZoomSupported() && 
					 previewParameters.isSmoothZoomSupported())
			 	{
				 	
			     /*
			      * use smooth zoom methods 
			      * of camera
			      */
				 	
				 
				 maxZoom =  previewParameters.getMaxZoom();
				 // Zoom values run from 0 to maxZoom. This branch wires the smooth-zoom listeners,
				 // the next one the parameter-based listeners.
				 zoomControls.setIsZoomInEnabled(true);
				 zoomControls.setIsZoomOutEnabled(true);
				 
				 /*
				  * intialize zoom controls, increase and decrease zoom buttons
				  * to change zoom levels using smoothZoom
				  */
				 zoomControls.setOnZoomInClickListener(new ZoomInClickListener(this));
				 zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener(this));
			 }
			 
			 else if(previewParameters.isZoomSupported() && 
					 !previewParameters.isSmoothZoomSupported())
			 {
				
				 /*
			      * use parameter based zoom
			      * of camera
			      */
				 	try{
				 maxZoom =  previewParameters.getMaxZoom();
				 zoomControls.setIsZoomInEnabled(true);
				 zoomControls.setIsZoomOutEnabled(true);
				 zoomControls.setOnZoomInClickListener(new ZoomInParametersClickListener(this));
				 zoomControls.setOnZoomOutClickListener(new ZoomOutParametersClickListener(this));
				 
				 }catch(Exception e){
					 
				
				 }
			 }
			 /*
			  * No Zoom feature supported so hide zoom controls
			  */
			 else
			 {
				 
				 // The controls are only hidden. Any listeners set by an earlier call stay
				 // attached.
				 zoomControls.setVisibility(View.INVISIBLE);
				
			 }
			 				
		}
			
			/*
			 * initialize camera if not null
			 * AND Camera surface Holder is clear
			 */ 
				if(camera!= null)
				{  
					// If setPreviewDisplay throws, isPreviewing stays false, so the next
					// surfaceChanged skips stopPreview.
					try {
						camera.setPreviewDisplay(surfaceHolder);
						/*
						 * start camera  preview
						 */
						camera.startPreview();
						/*
						 * update -> preview is started
						 */
						isPreviewing = true;
					} catch (IOException e) {
						e.printStackTrace();
					}
        	
				}
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		/*
		 * if camera open mode is 1 
		 * then open using Camera.open(int cameraId) else use 0 
		 * to open it as normal one
		 */
		
		if(cameraOpenMode==1)
		{
			
			try{
				Camera.open(currentCameraId);
				initialParameters =  camera.getParameters();
				System.out.println("in if block");
			}catch(Exception e){
				Toast.makeText(getApplicationContext(), "! couldn't connect to the Camera", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			
			// Camera.open() returns null when there is no back-facing camera. getParameters then
			// throws, and the catch shows the toast.
			try{
				camera = Camera.open();
				initialParameters =  camera.getParameters();
				
				System.out.println("in else block");
				}
			catch(Exception e){
				Toast.makeText(getApplicationContext(), "! couldn't connect to the else Camera", Toast.LENGTH_LONG).show();
			}
		}
		
		// Every failure in this block is swallowed, including a null camera. The preview then just
		// stays blank.
		try{				
				/*
				* get camera current  orientation
				*/
				if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
				{
					
					// In portrait, the preview is turned 90 degrees and setRotation(90) makes
					// captured JPEGs rotated to match. Landscape uses 0 for both.
					initialParameters.set("orientation", "portrait");
					camera.setDisplayOrientation(90);
					initialParameters.setRotation(90);
				}
				else
				{
					initialParameters.set("orientation", "landscape");
					camera.setDisplayOrientation(0);
					initialParameters.setRotation(0);
				}
				
				// The solarize effect is set before setParameters so it is applied together with
				// the orientation values.
				initialParameters.setColorEffect(Camera.Parameters.EFFECT_SOLARIZE);
				
				camera.setParameters(initialParameters);		
				camera.setPreviewDisplay(surfaceHolder);
				// isPreviewing is left as it was here. Only surfaceChanged sets it to true.
				camera.startPreview();
				
			}catch(Exception e){
				
			}

	}


	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera is released and nulled when the surface goes away, so the null checks
		// elsewhere see no camera.
		if(camera != null)
		{
			camera.stopPreview();
			camera.release();
			camera = null;
			
			isPreviewing = false;
		}
	}
	

	/*
	 * zoom state and controls
	 */
	int currentZoom = 0;
	int maxZoom = 0;
	ZoomControls zoomControls ;
	
	/**
	 * class listens for the next button click
	 * displays next image from image array
	 */
	View.OnClickListener nextClickListener = new NextFrameClickListener(this);
	

	/**
	 * class listens for the previous button click
	 * displays previous image from image array
	 */
	View.OnClickListener previousClickListener = new PreviousFrameClickListener(this);
	
	
	/**
	 * camera folder on external storage
	 */
	String cameraFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Cam_Folder";
	File cameraFolder = new File (cameraFolderPath);

	
	
	// Returns a new bitmap rotated 90 degrees clockwise, with width and height swapped (1600x1200
	// becomes 1200x1600). The source is left as is.
	public Bitmap rotateBitmap(Bitmap src)
	{
		//create a new matrix for manipulation
		Matrix matrix = new Matrix();
		//assign a 90 degrees rotation angle to the matrix
		matrix.postRotate(90);
		//create the rotated bitmap
		Bitmap rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
		src.getHeight(), matrix, true);
		
		return rotatedBitmap;

	}
	// Toggles between camera ids 0 and 1 only. The open camera is released before the other id is
	// opened, because only one Camera can be held open at a time.
	@SuppressLint("NewApi")
	public  void switchCamera()
	{
		// Later than GINGERBREAD means API 10 or later is required here.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
		{
			/*
			 * get number of cameras
			 * open mode is gingerbread 
			 * or higher 
			 */
			if(Camera.getNumberOfCameras()>=minCamerasRequired)
			{
				
			if (camera != null) {
			camera.stopPreview();
			camera.release();
			}
			
				switch (currentCameraId)
				{
				
					case 0:
						// Zoom controls are hidden for id 1 and shown again for id 0.
						zoomControls.setVisibility(View.INVISIBLE);
						camera = Camera.open(1);
						currentCameraId=1;
					break;
					
					case 1:
						zoomControls.setVisibility(View.VISIBLE);
						camera = Camera.open(0);
						currentCameraId=0;
					break;
					
					
				}
				
				
				try {
		        	// Display orientation is fixed at 90 here whatever the current configuration
		        	// is.
		        	camera.setDisplayOrientation(90);
					camera.setPreviewDisplay(surfaceHolder);
					camera.setPreviewCallback(null);
					camera.startPreview();
				} catch (IOException e) {
					// On failure the new camera is released and nulled rather than left half set
					// up.
					camera.release();
					camera = null;
				}

				
				
			
			
					
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setMessage("Device Having Only one Camera");
				builder.setCancelable(false);
				builder.setPositiveButton("ok", new ConfirmDialogClickListener(this)).show();

			}
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			builder.setMessage("This Device Does Not Support Dual Camera Feature");
			builder.setCancelable(false);
			builder.setPositiveButton("ok", new  CancelDialogClickListener(this)).show();
			
		}
		
	}
	public void showCameraError()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
	    builder.setMessage("! couldn't connect to the Camera Kidly Restart  Device");
	    builder.setCancelable(false);
	    builder.setTitle("Alert");
	    builder.setPositiveButton("OK", new NoOpDialogClickListener(this)).show();
	}
	/**
	 * get activity results in this method
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 7 is the gallery pick. Cancelled results and results without data change
		// nothing.
		switch (requestCode) {
		
		// for gallery images			
		case 7:
			if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
				
				Uri selectedImageUri = data.getData();
				String[] projection = { MediaStore.Images.Media.DATA };
				
				// The file path is read from the MediaStore DATA column of the picked Uri.
				// A pick with no row or no path there changes nothing.
				Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
				String filePath = null;
				if (cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndex(projection[0]);
				filePath = cursor.getString(column_index);
				}
				cursor.close();
				if (filePath == null) {
					return;
				}
				
			
				// b is read only for its size. The file is decoded again into bm for scaling.
				Bitmap b = BitmapFactory.decodeFile(filePath);
				
				float width = b.getWidth();
				float height = b.getHeight();
				float ratio = height / width;
				// Width is fixed at 500 and height keeps the aspect ratio. For example, 1000x1500
				// gives ratio 1.5 and a 500x750 result.
				int resizedHeight = Math.round(ratio * 500f);
				
				Bitmap bm = BitmapFactory.decodeFile(filePath);
				
				
				
				// This replaces whatever bitmap the shared holder had before.
				ImageHolder.sharedBitmap =  Bitmap.createScaledBitmap(bm, 500, resizedHeight, true); 

				
				// Switches from camera mode to picked-image mode: the preview and capture are
				// hidden, and the image, save and share are shown.
				cameraSurfaceView.setVisibility(View.INVISIBLE);
				captureButton.setVisibility(View.INVISIBLE);
				galleryImage.setVisibility(View.VISIBLE);
				saveButton.setVisibility(View.VISIBLE);
				shareButton.setVisibility(View.VISIBLE);
				
				zoomControls.setVisibility(View.INVISIBLE);
				retakeButton.setVisibility(View.INVISIBLE);
				
				galleryImage.setImageBitmap(ImageHolder.sharedBitmap);
				

			}
			break;

	
		

		}
	}

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		
		// super is not called, so Back only shows the rating dialog and never closes the activity
		// itself.
		AppRater.checkLaunch(this);
		
	}
	
	
}
