// Stand-in for the ZXing Android client's AmbientLightManager. The client only reads the light
// sensor in its "automatic front light" mode, which is off by default and has no setting in this
// app, so starting and stopping only hold on to the camera.
package com.google.zxing.client;

import android.content.Context;

import com.google.zxing.client.camera.CameraManager;

public final class AmbientLightManager {

    private CameraManager cameraManager;

    public AmbientLightManager(Context context) {
    }

    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void stop() {
        cameraManager = null;
    }
}
