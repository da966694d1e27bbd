/*
 * Collects the views of the R.layout.activity_setting layout into typed final fields, so callers
 * reach each view through a field instead of calling findViewById themselves. Callers either call
 * inflate, which builds the layout and then hands its root to bind, or call bind directly on a
 * view tree they already hold. bind looks up every required id in a fixed order inside one labeled
 * block. Only when all of them are found does it pass the views to the private constructor, which
 * stores them. The first id that is not found ends the block early and becomes a
 * NullPointerException naming that id. After construction an instance holds nothing but these view
 * references, and none of them can change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.view.PreferenceView;

/**
 * Implements the AndroidX ViewBinding contract, whose one required method is getRoot. The class is
 * final and its constructor private, so an instance can only come from bind, either directly or
 * through one of the inflate overloads.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view bind was given, cast to
   * LinearLayout, so the top element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView audioBitrate;

  @NonNull
  public final PreferenceView audioSampleRate;

  @NonNull
  public final PreferenceView audioSource;

  @NonNull
  public final PreferenceView autofocusMode;

  @NonNull
  public final PreferenceView backCameraWidget;

  @NonNull
  public final PreferenceView batterySaver;

  @NonNull
  public final PreferenceView bitrate;

  @NonNull
  public final PreferenceView cameraAPI;

  @NonNull
  public final PreferenceView cameraId;

  @NonNull
  public final PreferenceView changeAppIcon;

  @NonNull
  public final PreferenceView changeRecordIcon;

  @NonNull
  public final PreferenceView colorEffect;

  @NonNull
  public final PreferenceView customNotificationBar;

  @NonNull
  public final PreferenceView dashCamMode;

  @NonNull
  public final PreferenceView directionRecord;

  @NonNull
  public final PreferenceView disturbRecord;

  @NonNull
  public final PreferenceView english;

  @NonNull
  public final PreferenceView enterPassword;

  @NonNull
  public final PreferenceView exposure;

  @NonNull
  public final PreferenceView fileExtension;

  @NonNull
  public final PreferenceView fileNameFormat;

  @NonNull
  public final PreferenceView fixForNexusDevice;

  @NonNull
  public final PreferenceView fixVideoFreezeAfterScreenOff;

  @NonNull
  public final PreferenceView flashCamera;

  @NonNull
  public final PreferenceView fpsVideo;

  @NonNull
  public final PreferenceView frontCameraWidget;

  @NonNull
  public final PreferenceView hideVideoFromSystem;

  @NonNull
  public final PreferenceView hideVideoInGallery;

  /**
   * Typed AppCompatImageView rather than PreferenceView, so the layout must place a view of that
   * class, or a subclass of it, under R.id.imageBack.
   */
  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final PreferenceView maxDuration;

  @NonNull
  public final PreferenceView maxLengthFile;

  @NonNull
  public final PreferenceView nightMode;

  @NonNull
  public final PreferenceView nightVision;

  @NonNull
  public final PreferenceView noSound;

  @NonNull
  public final PreferenceView noiseReductionAlgorithm;

  @NonNull
  public final PreferenceView pauseAndResume;

  @NonNull
  public final PreferenceView previewMode;

  @NonNull
  public final PreferenceView recordBackVideo;

  @NonNull
  public final PreferenceView recordFrontVideo;

  @NonNull
  public final PreferenceView repeatRecording;

  @NonNull
  public final PreferenceView saveVideosPrefix;

  @NonNull
  public final PreferenceView showNotify;

  @NonNull
  public final PreferenceView showTimer;

  @NonNull
  public final PreferenceView soundRecord;

  @NonNull
  public final PreferenceView storeLocationData;

  /**
   * Typed TextView, so any TextView subclass placed under this id also satisfies the lookup in
   * bind.
   */
  @NonNull
  public final TextView textSettingWidget;

  @NonNull
  public final PreferenceView translation;

  @NonNull
  public final PreferenceView verifyUser;

  @NonNull
  public final PreferenceView vibrateStart;

  @NonNull
  public final PreferenceView vibrateStop;

  @NonNull
  public final PreferenceView videoAspectRatioFix;

  @NonNull
  public final PreferenceView videoEncoder;

  @NonNull
  public final PreferenceView videoResolution;

  @NonNull
  public final PreferenceView videoStabilization;

  @NonNull
  public final PreferenceView videoStorageLocation;

  @NonNull
  public final PreferenceView volumeKeyOption;

  @NonNull
  public final PreferenceView whiteBalance;

  @NonNull
  public final PreferenceView zoomValue;

  /**
   * Private, so an instance exists only after bind has checked every view for null. Arguments must
   * arrive in the declared order: most of them share the type PreferenceView, so a swapped pair
   * would still compile but would store views in the wrong fields.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull PreferenceView audioBitrate,
      @NonNull PreferenceView audioSampleRate, @NonNull PreferenceView audioSource,
      @NonNull PreferenceView autofocusMode, @NonNull PreferenceView backCameraWidget,
      @NonNull PreferenceView batterySaver, @NonNull PreferenceView bitrate,
      @NonNull PreferenceView cameraAPI, @NonNull PreferenceView cameraId,
      @NonNull PreferenceView changeAppIcon, @NonNull PreferenceView changeRecordIcon,
      @NonNull PreferenceView colorEffect, @NonNull PreferenceView customNotificationBar,
      @NonNull PreferenceView dashCamMode, @NonNull PreferenceView directionRecord,
      @NonNull PreferenceView disturbRecord, @NonNull PreferenceView english,
      @NonNull PreferenceView enterPassword, @NonNull PreferenceView exposure,
      @NonNull PreferenceView fileExtension, @NonNull PreferenceView fileNameFormat,
      @NonNull PreferenceView fixForNexusDevice,
      @NonNull PreferenceView fixVideoFreezeAfterScreenOff, @NonNull PreferenceView flashCamera,
      @NonNull PreferenceView fpsVideo, @NonNull PreferenceView frontCameraWidget,
      @NonNull PreferenceView hideVideoFromSystem, @NonNull PreferenceView hideVideoInGallery,
      @NonNull AppCompatImageView imageBack, @NonNull RelativeLayout linearTop,
      @NonNull PreferenceView maxDuration, @NonNull PreferenceView maxLengthFile,
      @NonNull PreferenceView nightMode, @NonNull PreferenceView nightVision,
      @NonNull PreferenceView noSound, @NonNull PreferenceView noiseReductionAlgorithm,
      @NonNull PreferenceView pauseAndResume, @NonNull PreferenceView previewMode,
      @NonNull PreferenceView recordBackVideo, @NonNull PreferenceView recordFrontVideo,
      @NonNull PreferenceView repeatRecording, @NonNull PreferenceView saveVideosPrefix,
      @NonNull PreferenceView showNotify, @NonNull PreferenceView showTimer,
      @NonNull PreferenceView soundRecord, @NonNull PreferenceView storeLocationData,
      @NonNull TextView textSettingWidget, @NonNull TextView textTitle,
      @NonNull PreferenceView translation, @NonNull PreferenceView verifyUser,
      @NonNull PreferenceView vibrateStart, @NonNull PreferenceView vibrateStop,
      @NonNull PreferenceView videoAspectRatioFix, @NonNull PreferenceView videoEncoder,
      @NonNull PreferenceView videoResolution, @NonNull PreferenceView videoStabilization,
      @NonNull PreferenceView videoStorageLocation, @NonNull LinearLayout viewGroupAds,
      @NonNull PreferenceView volumeKeyOption, @NonNull PreferenceView whiteBalance,
      @NonNull PreferenceView zoomValue) {
    // Plain reference assignments with no checks of their own. Non-null values are guaranteed by
    // bind, the only caller.
    this.rootView = rootView;
    this.audioBitrate = audioBitrate;
    this.audioSampleRate = audioSampleRate;
    this.audioSource = audioSource;
    this.autofocusMode = autofocusMode;
    this.backCameraWidget = backCameraWidget;
    this.batterySaver = batterySaver;
    this.bitrate = bitrate;
    this.cameraAPI = cameraAPI;
    this.cameraId = cameraId;
    this.changeAppIcon = changeAppIcon;
    this.changeRecordIcon = changeRecordIcon;
    this.colorEffect = colorEffect;
    this.customNotificationBar = customNotificationBar;
    this.dashCamMode = dashCamMode;
    this.directionRecord = directionRecord;
    this.disturbRecord = disturbRecord;
    this.english = english;
    this.enterPassword = enterPassword;
    this.exposure = exposure;
    this.fileExtension = fileExtension;
    this.fileNameFormat = fileNameFormat;
    this.fixForNexusDevice = fixForNexusDevice;
    this.fixVideoFreezeAfterScreenOff = fixVideoFreezeAfterScreenOff;
    this.flashCamera = flashCamera;
    this.fpsVideo = fpsVideo;
    this.frontCameraWidget = frontCameraWidget;
    this.hideVideoFromSystem = hideVideoFromSystem;
    this.hideVideoInGallery = hideVideoInGallery;
    this.imageBack = imageBack;
    this.maxDuration = maxDuration;
    this.maxLengthFile = maxLengthFile;
    this.nightMode = nightMode;
    this.nightVision = nightVision;
    this.noSound = noSound;
    this.noiseReductionAlgorithm = noiseReductionAlgorithm;
    this.pauseAndResume = pauseAndResume;
    this.previewMode = previewMode;
    this.recordBackVideo = recordBackVideo;
    this.recordFrontVideo = recordFrontVideo;
    this.repeatRecording = repeatRecording;
    this.saveVideosPrefix = saveVideosPrefix;
    this.showNotify = showNotify;
    this.showTimer = showTimer;
    this.soundRecord = soundRecord;
    this.storeLocationData = storeLocationData;
    this.textSettingWidget = textSettingWidget;
    this.translation = translation;
    this.verifyUser = verifyUser;
    this.vibrateStart = vibrateStart;
    this.vibrateStop = vibrateStop;
    this.videoAspectRatioFix = videoAspectRatioFix;
    this.videoEncoder = videoEncoder;
    this.videoResolution = videoResolution;
    this.videoStabilization = videoStabilization;
    this.videoStorageLocation = videoStorageLocation;
    this.volumeKeyOption = volumeKeyOption;
    this.whiteBalance = whiteBalance;
    this.zoomValue = zoomValue;
  }

  /**
   * Returns the LinearLayout stored at construction. That is the view passed to bind or, when the
   * instance came from inflate, the root of the freshly inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is built with no parent, so its root
   * gets no parent-derived layout parameters and stays detached until the caller adds it to a
   * hierarchy.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here even when attaching. LayoutInflater then uses parent only to build
    // layout parameters for root and returns root itself rather than parent. Attaching is done
    // explicitly below, which keeps root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required id in the new tree. A layout that lacks one throws here, after
    // root may already have been added to parent by the step above.
    return bind(root);
  }

  /**
   * Works on any view tree whose top view is a LinearLayout containing all required ids, whether
   * freshly inflated or already on screen. findViewById searches the view and all its descendants,
   * so the ids may sit at any depth.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below can name the missing view.
    int id;
    // Each failed check uses break missingId to leave this block, which skips the return at its
    // end. A break is the only way to reach the code after the block, so at that point id holds
    // the id that was not found.
    missingId: {
      // Checks run in this fixed order and stop at the first null, so when several views are
      // missing only the first is reported. For example, if both audioSource and zoomValue are
      // absent, the exception names audioSource and zoomValue is never looked up.
      id = R.id.audioBitrate;
      // findViewById is generic, so its result is cast to the variable's type on assignment. A
      // view of an incompatible class under this id throws ClassCastException here instead of
      // reaching the null check, and the same holds for every lookup below.
      PreferenceView audioBitrate = rootView.findViewById(id);
      if (audioBitrate == null) {
        break missingId;
      }

      id = R.id.audioSampleRate;
      PreferenceView audioSampleRate = rootView.findViewById(id);
      if (audioSampleRate == null) {
        break missingId;
      }

      id = R.id.audioSource;
      PreferenceView audioSource = rootView.findViewById(id);
      if (audioSource == null) {
        break missingId;
      }

      id = R.id.autofocusMode;
      PreferenceView autofocusMode = rootView.findViewById(id);
      if (autofocusMode == null) {
        break missingId;
      }

      id = R.id.backCameraWidget;
      PreferenceView backCameraWidget = rootView.findViewById(id);
      if (backCameraWidget == null) {
        break missingId;
      }

      id = R.id.batterySaver;
      PreferenceView batterySaver = rootView.findViewById(id);
      if (batterySaver == null) {
        break missingId;
      }

      id = R.id.bitrate;
      PreferenceView bitrate = rootView.findViewById(id);
      if (bitrate == null) {
        break missingId;
      }

      id = R.id.cameraAPI;
      PreferenceView cameraAPI = rootView.findViewById(id);
      if (cameraAPI == null) {
        break missingId;
      }

      id = R.id.cameraId;
      PreferenceView cameraId = rootView.findViewById(id);
      if (cameraId == null) {
        break missingId;
      }

      id = R.id.changeAppIcon;
      PreferenceView changeAppIcon = rootView.findViewById(id);
      if (changeAppIcon == null) {
        break missingId;
      }

      id = R.id.changeRecordIcon;
      PreferenceView changeRecordIcon = rootView.findViewById(id);
      if (changeRecordIcon == null) {
        break missingId;
      }

      id = R.id.colorEffect;
      PreferenceView colorEffect = rootView.findViewById(id);
      if (colorEffect == null) {
        break missingId;
      }

      id = R.id.customNotificationBar;
      PreferenceView customNotificationBar = rootView.findViewById(id);
      if (customNotificationBar == null) {
        break missingId;
      }

      id = R.id.dashCamMode;
      PreferenceView dashCamMode = rootView.findViewById(id);
      if (dashCamMode == null) {
        break missingId;
      }

      id = R.id.directionRecord;
      PreferenceView directionRecord = rootView.findViewById(id);
      if (directionRecord == null) {
        break missingId;
      }

      id = R.id.disturbRecord;
      PreferenceView disturbRecord = rootView.findViewById(id);
      if (disturbRecord == null) {
        break missingId;
      }

      id = R.id.english;
      PreferenceView english = rootView.findViewById(id);
      if (english == null) {
        break missingId;
      }

      id = R.id.enterPassword;
      PreferenceView enterPassword = rootView.findViewById(id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.exposure;
      PreferenceView exposure = rootView.findViewById(id);
      if (exposure == null) {
        break missingId;
      }

      id = R.id.fileExtension;
      PreferenceView fileExtension = rootView.findViewById(id);
      if (fileExtension == null) {
        break missingId;
      }

      id = R.id.fileNameFormat;
      PreferenceView fileNameFormat = rootView.findViewById(id);
      if (fileNameFormat == null) {
        break missingId;
      }

      id = R.id.fixForNexusDevice;
      PreferenceView fixForNexusDevice = rootView.findViewById(id);
      if (fixForNexusDevice == null) {
        break missingId;
      }

      id = R.id.fixVideoFreezeAfterScreenOff;
      PreferenceView fixVideoFreezeAfterScreenOff = rootView.findViewById(id);
      if (fixVideoFreezeAfterScreenOff == null) {
        break missingId;
      }

      id = R.id.flashCamera;
      PreferenceView flashCamera = rootView.findViewById(id);
      if (flashCamera == null) {
        break missingId;
      }

      id = R.id.fpsVideo;
      PreferenceView fpsVideo = rootView.findViewById(id);
      if (fpsVideo == null) {
        break missingId;
      }

      id = R.id.frontCameraWidget;
      PreferenceView frontCameraWidget = rootView.findViewById(id);
      if (frontCameraWidget == null) {
        break missingId;
      }

      id = R.id.hideVideoFromSystem;
      PreferenceView hideVideoFromSystem = rootView.findViewById(id);
      if (hideVideoFromSystem == null) {
        break missingId;
      }

      id = R.id.hideVideoInGallery;
      PreferenceView hideVideoInGallery = rootView.findViewById(id);
      if (hideVideoInGallery == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      // Checked by the same rule as the other ids, so the layout must contain a RelativeLayout
      // under this id for bind to succeed.
      id = R.id.linearTop;
      RelativeLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.maxDuration;
      PreferenceView maxDuration = rootView.findViewById(id);
      if (maxDuration == null) {
        break missingId;
      }

      id = R.id.maxLengthFile;
      PreferenceView maxLengthFile = rootView.findViewById(id);
      if (maxLengthFile == null) {
        break missingId;
      }

      id = R.id.nightMode;
      PreferenceView nightMode = rootView.findViewById(id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.nightVision;
      PreferenceView nightVision = rootView.findViewById(id);
      if (nightVision == null) {
        break missingId;
      }

      id = R.id.noSound;
      PreferenceView noSound = rootView.findViewById(id);
      if (noSound == null) {
        break missingId;
      }

      id = R.id.noiseReductionAlgorithm;
      PreferenceView noiseReductionAlgorithm = rootView.findViewById(id);
      if (noiseReductionAlgorithm == null) {
        break missingId;
      }

      id = R.id.pauseAndResume;
      PreferenceView pauseAndResume = rootView.findViewById(id);
      if (pauseAndResume == null) {
        break missingId;
      }

      id = R.id.previewMode;
      PreferenceView previewMode = rootView.findViewById(id);
      if (previewMode == null) {
        break missingId;
      }

      id = R.id.recordBackVideo;
      PreferenceView recordBackVideo = rootView.findViewById(id);
      if (recordBackVideo == null) {
        break missingId;
      }

      id = R.id.recordFrontVideo;
      PreferenceView recordFrontVideo = rootView.findViewById(id);
      if (recordFrontVideo == null) {
        break missingId;
      }

      id = R.id.repeatRecording;
      PreferenceView repeatRecording = rootView.findViewById(id);
      if (repeatRecording == null) {
        break missingId;
      }

      id = R.id.saveVideosPrefix;
      PreferenceView saveVideosPrefix = rootView.findViewById(id);
      if (saveVideosPrefix == null) {
        break missingId;
      }

      id = R.id.showNotify;
      PreferenceView showNotify = rootView.findViewById(id);
      if (showNotify == null) {
        break missingId;
      }

      id = R.id.showTimer;
      PreferenceView showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }

      id = R.id.soundRecord;
      PreferenceView soundRecord = rootView.findViewById(id);
      if (soundRecord == null) {
        break missingId;
      }

      id = R.id.storeLocationData;
      PreferenceView storeLocationData = rootView.findViewById(id);
      if (storeLocationData == null) {
        break missingId;
      }

      id = R.id.textSettingWidget;
      TextView textSettingWidget = rootView.findViewById(id);
      if (textSettingWidget == null) {
        break missingId;
      }

      // Must exist as a TextView under this id. Otherwise bind throws here, just as it does for
      // the views kept in fields.
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.translation;
      PreferenceView translation = rootView.findViewById(id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.verifyUser;
      PreferenceView verifyUser = rootView.findViewById(id);
      if (verifyUser == null) {
        break missingId;
      }

      id = R.id.vibrateStart;
      PreferenceView vibrateStart = rootView.findViewById(id);
      if (vibrateStart == null) {
        break missingId;
      }

      id = R.id.vibrateStop;
      PreferenceView vibrateStop = rootView.findViewById(id);
      if (vibrateStop == null) {
        break missingId;
      }

      id = R.id.videoAspectRatioFix;
      PreferenceView videoAspectRatioFix = rootView.findViewById(id);
      if (videoAspectRatioFix == null) {
        break missingId;
      }

      id = R.id.videoEncoder;
      PreferenceView videoEncoder = rootView.findViewById(id);
      if (videoEncoder == null) {
        break missingId;
      }

      id = R.id.videoResolution;
      PreferenceView videoResolution = rootView.findViewById(id);
      if (videoResolution == null) {
        break missingId;
      }

      id = R.id.videoStabilization;
      PreferenceView videoStabilization = rootView.findViewById(id);
      if (videoStabilization == null) {
        break missingId;
      }

      id = R.id.videoStorageLocation;
      PreferenceView videoStorageLocation = rootView.findViewById(id);
      if (videoStorageLocation == null) {
        break missingId;
      }

      // Like linearTop and textTitle, this LinearLayout is required under its id, and a layout
      // without it makes bind throw the missing-view error.
      id = R.id.viewGroupAds;
      LinearLayout viewGroupAds = rootView.findViewById(id);
      if (viewGroupAds == null) {
        break missingId;
      }

      id = R.id.volumeKeyOption;
      PreferenceView volumeKeyOption = rootView.findViewById(id);
      if (volumeKeyOption == null) {
        break missingId;
      }

      id = R.id.whiteBalance;
      PreferenceView whiteBalance = rootView.findViewById(id);
      if (whiteBalance == null) {
        break missingId;
      }

      // Last check in the sequence. Reaching the return below means every lookup above produced a
      // non-null view of the expected type.
      id = R.id.zoomValue;
      PreferenceView zoomValue = rootView.findViewById(id);
      if (zoomValue == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout. It runs only after all lookups pass,
      // so a root of another type fails with ClassCastException rather than the missing-view
      // error. Arguments must match the constructor's parameter order exactly.
      return new SettingBinding((LinearLayout) rootView, audioBitrate, audioSampleRate, audioSource,
          autofocusMode, backCameraWidget, batterySaver, bitrate, cameraAPI, cameraId,
          changeAppIcon, changeRecordIcon, colorEffect, customNotificationBar, dashCamMode,
          directionRecord, disturbRecord, english, enterPassword, exposure, fileExtension,
          fileNameFormat, fixForNexusDevice, fixVideoFreezeAfterScreenOff, flashCamera, fpsVideo,
          frontCameraWidget, hideVideoFromSystem, hideVideoInGallery, imageBack, linearTop,
          maxDuration, maxLengthFile, nightMode, nightVision, noSound, noiseReductionAlgorithm,
          pauseAndResume, previewMode, recordBackVideo, recordFrontVideo, repeatRecording,
          saveVideosPrefix, showNotify, showTimer, soundRecord, storeLocationData,
          textSettingWidget, textTitle, translation, verifyUser, vibrateStart, vibrateStop,
          videoAspectRatioFix, videoEncoder, videoResolution, videoStabilization,
          videoStorageLocation, viewGroupAds, volumeKeyOption, whiteBalance, zoomValue);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull result of bind true. Callers of
    // either inflate overload receive the same exception, since both delegate to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
