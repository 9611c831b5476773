/*
 * Lets the user set an avatar image from the camera or the gallery. The image is cropped square to
 * 300 px by the system crop activity, compressed with Luban, shown in an ImageView, and the
 * compressed file path is passed to a listener. The host Activity must forward its
 * onActivityResult and onRequestPermissionsResult calls here. photo() and openAlbum() check
 * permissions and start the camera or the document picker. Their result goes to startPhotoZoom,
 * which stores the crop target in cropImageUri and picks the request code that decides which
 * branch handles the cropped image.
 */
package acount.ggx_0828.com.kingacount.app.presenter;

import acount.ggx_0828.com.kingacount.app.interfac.IOnAcvitityResultable;
import acount.ggx_0828.com.kingacount.app.interfac.IOnRequestPermissionsResultable;
import acount.ggx_0828.com.kingacount.utils.LogUtils;
import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import top.zibin.luban.Luban;

public class PhotoPresenter implements IOnAcvitityResultable, IOnRequestPermissionsResultable {
    /**
     * These codes go to startActivityForResult and onActivityResult switches on them, so they must
     * differ from any other request codes the host Activity uses.
     */
    public static final int REQUEST_CODE_CHOOSE = 50;
    public static final int REQUEST_CODE_PHOTO = 51;
    public static final int REQUEST_CODE_CROP = 52;
    public static final int REQUEST_CODE_CROP_SMALL = 53;
    /**
     * Same value as Activity.RESULT_OK; it is compared with the resultCode the platform delivers.
     */
    public static final int RESULT_OK = -1;

    /**
     * The camera output target, set by photoPic and read back when REQUEST_CODE_PHOTO returns; the
     * camera's result Intent is not read.
     */
    private Uri cacheImageUri;
    /**
     * The crop output file, replaced on each startPhotoZoom call; both crop-result branches read
     * it.
     */
    private Uri cropImageUri;
    private Activity activity;

    /**
     * May be null, in which case setPic draws nothing; connect can replace it.
     */
    private ImageView pic;
    private static final String TAG = "PhotoPresenter";
    public static final int PERMISSIOS_CODE_EXT_STORAGE = 101;
    public static final int PERMISSIONS_CODE_CAMERA = 102;

    private OnPhotoFinishListener mOnPhotoFinishListener;


    /**
     * Receives the path of the compressed image file after a crop has been handled.
     */
    public interface OnPhotoFinishListener {
        void onResult(String address);
    }

    public void setOnPhotoListener(OnPhotoFinishListener listener) {
        this.mOnPhotoFinishListener = listener;
    }

    public PhotoPresenter(Activity activity, ImageView pic) {
        this.activity = activity;
        this.pic = pic;
    }

    private void setPic(Bitmap bit) {
        LogUtils.d(TAG, "更换新头像");
        if (pic != null) {
            pic.setImageBitmap(bit);
        }
    }

    /**
     * On Android 6.0 and later, CAMERA and WRITE_EXTERNAL_STORAGE are runtime permissions. If
     * either is missing, both are requested and capture resumes from onRequestPermissionsResult
     * under PERMISSIONS_CODE_CAMERA. Older versions grant them at install time, so capture starts
     * at once.
     */
    public void photo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限
            int checkCameraResult = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            int checkWriteExtResult = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCameraResult != PackageManager.PERMISSION_GRANTED ||
                    checkWriteExtResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_CODE_CAMERA);
            } else {
                //具有权限
                photoPic();
            }
        } else {
            photoPic();
        }
    }

    private void photoPic() {
        LogUtils.d(TAG, "photo method is start");
        // A fixed file in the external storage root, so each capture replaces the previous one. A
        // failed createNewFile is only printed, and the camera is still started.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "temp_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //如果版本号大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cacheImageUri = FileProvider.getUriForFile(activity, "acount.ggx_0828.com.kingacount.fileprovider", outputImage);
        } else {
            cacheImageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this Uri, which is why the result
        // branch uses cacheImageUri rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cacheImageUri);
        activity.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    public void openAlbum() {
        // Gallery access needs WRITE_EXTERNAL_STORAGE here, which also covers reading. If it is
        // missing, the picker opens later from onRequestPermissionsResult under
        // PERMISSIOS_CODE_EXT_STORAGE.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIOS_CODE_EXT_STORAGE);
        } else {
            open();
        }
    }

    private void open() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // setAction replaces ACTION_GET_CONTENT, so the Intent is sent as ACTION_OPEN_DOCUMENT
        // limited to image MIME types.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }

    /**
     * Rebinds the target view; later setPic calls draw into the new one.
     */
    public void connect(ImageView pic) {
        this.pic = pic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is one stage. Picker and camera results go on to cropping, and the two
        // crop codes display the result. Any resultCode other than RESULT_OK ends the flow without
        // a message.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    LogUtils.d(TAG, "choose success!");
                    Uri uri = data.getData();
                    // The picked Uri goes to cropping, and REQUEST_CODE_CHOOSE makes
                    // startPhotoZoom return the crop under REQUEST_CODE_CROP.
                    startPhotoZoom(uri, REQUEST_CODE_CHOOSE);
                }
                break;
            case REQUEST_CODE_PHOTO:
                //拍照
                if(resultCode == RESULT_OK) {
                    LogUtils.d(TAG, "photo success!");
                    // The camera wrote to cacheImageUri via EXTRA_OUTPUT. REQUEST_CODE_PHOTO makes
                    // the crop come back under REQUEST_CODE_CROP_SMALL.
                    startPhotoZoom(cacheImageUri, REQUEST_CODE_PHOTO);
                }
                break;
            case REQUEST_CODE_CROP:
                LogUtils.d(TAG, "choose crop success!" + resultCode);
                //裁剪
                if(resultCode == RESULT_OK) {
                    // A gallery crop is resolved to a path and then compressed in displayImage.
                    // cropImageUri is a file Uri, so both helpers end up using its path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleImageOnKitKat();
                    } else {
                        handleImageBeforeKitKat();
                    }
                }
                break;
            case REQUEST_CODE_CROP_SMALL:
                if(resultCode == RESULT_OK) {
                    try {
                        try {
                            // A camera crop is decoded straight from the crop file, and the stream
                            // is closed after decoding. A null bitmap skips the rest of the
                            // branch, so the listener is not called.
                            InputStream in = activity.getContentResolver().openInputStream(cropImageUri);
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            if (bitmap != null) {
                                //将bitmap设置为我们的头像
                                setPic(bitmap);
                                //将新图片加入相册
                                File file = new File(cropImageUri.getPath());
                                // The order is: setPic shows the uncompressed crop at once,
                                // addPicToAlbum registers the crop file with the gallery, and then
                                // the listener gets the path of the compressed copy, not the crop
                                // file.
                                addPicToAlbum(file, bitmap);
                                //对新图片进行压缩
                                String compressUri = getNewImageByCompress(file);
                                //有方法需要要选择后图片的url
                                if (mOnPhotoFinishListener != null) {
                                    mOnPhotoFinishListener.onResult(compressUri);
                                }
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtils.d(TAG, "photo crop success!");
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a compressed copy into the image folder under the app's external files directory and
     * returns its path. mkdir creates only that last folder, since getExternalFilesDir creates its
     * parent. ignoreBy(100) gives Luban a 100 KB threshold below which it does not compress. get
     * runs synchronously and may throw IOException.
     */
    private String getNewImageByCompress(File file) throws IOException {
        String targetDir = activity.getExternalFilesDir("").getPath() + "/image";
        File targetFile = new File(targetDir);
        if(!targetFile.exists())
            targetFile.mkdir();
        return Luban.with(activity)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .get(file.getPath()).getPath();
    }

    /**
     * Runs only when the crop file was written. insertImage stores a second copy of the bitmap in
     * MediaStore, using the crop file path as its title. The scan broadcast then makes the crop
     * file itself visible to gallery apps.
     */
    private void addPicToAlbum(File tempFile, Bitmap newBitmap) {
        if (tempFile.exists()) {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), newBitmap, cropImageUri.getPath(), null);
            Intent sendIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(tempFile);
            sendIntent.setData(contentUri);
            activity.sendBroadcast(sendIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIOS_CODE_EXT_STORAGE:
                // An interrupted request delivers an empty grantResults array, which counts as a
                // denial here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    open();
                } else {
                    ToastUtils.makeText("权限不足");
                }
                break;
            case PERMISSIONS_CODE_CAMERA:
                // Once storage write access is granted and media is mounted, this creates the
                // DownLoadPicute folder. The loop stops at the first WRITE_EXTERNAL_STORAGE entry,
                // whatever its result.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File file = new File(Environment.getExternalStorageDirectory() + "/DownLoadPicute");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            }
                        }
                        break;
                    }
                }
                // Only when every permission was granted, or photo() would ask again at once.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted = granted && result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    photo();//再次检查权限并拍照
                } else {
                    ToastUtils.makeText("权限不足");
                }
                break;
            default:
                break;
        }
    }

    /***
     * 调用系统裁剪
     */
    protected void startPhotoZoom(Uri uri, int requestCode) {
        // Asks for a 1:1 crop scaled to 300x300 and written as JPEG to DCIM/Camera/<millis>.jpg,
        // so each crop gets its own file named by the current time in milliseconds. The read and
        // write Uri grants let the crop app read a FileProvider source and write the output. A
        // camera source maps to REQUEST_CODE_CROP_SMALL and any other source to REQUEST_CODE_CROP.
        LogUtils.d(TAG, "crop picture");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        String fileName = new Date().getTime() + "";
        cropImageUri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM),"/Camera/" + fileName + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        if (requestCode == REQUEST_CODE_PHOTO) {
            activity.startActivityForResult(intent, REQUEST_CODE_CROP_SMALL);
            LogUtils.d(TAG,"photo crop callback");
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_CROP);
            LogUtils.d(TAG,"choose crop callback");
        }
    }

    //kitkat以后使用
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat() {
        // Resolves cropImageUri to a file path by Uri kind. Media documents use the numeric id
        // after the colon (a docId of "image:42" gives _ID=42). Download documents append the id
        // to the public downloads Uri. Other content Uris are queried for their data column, and
        // file Uris give their path directly. cropImageUri comes from Uri.fromFile, so it takes
        // the file branch. A null path makes displayImage do nothing.
        LogUtils.d(TAG, "handleImageOnKitKat!");
        String imagePath = null;
        Uri uri = cropImageUri;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            //如果是document类型的uri，则通过document的id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(
                        "content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri,null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        displayImage(imagePath);
    }

    //4.4之前使用
    private void handleImageBeforeKitKat() {
        //裁剪结果是file类型的uri，直接获取图片路径
        String imagePath = cropImageUri.getPath();
        // Since startPhotoZoom always builds a file Uri, its path is the cropped image's location
        // on disk.
        displayImage(imagePath);
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和Selection获取真实图片路径
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private void displayImage(String imagePath) {
        // Unlike the camera branch, the view shows the compressed copy and the crop file is not
        // added to the gallery. An IOException from compression skips both the view update and the
        // listener.
        if (imagePath != null) {
            LogUtils.d(TAG,"displayImage!");
            File file = new File(imagePath);
            try {
                String newPath = getNewImageByCompress(file);
                Bitmap bitmap = BitmapFactory.decodeFile(newPath);
                setPic(bitmap);
                //有方法需要图片的url
                if (mOnPhotoFinishListener != null) {
                    mOnPhotoFinishListener.onResult(newPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
