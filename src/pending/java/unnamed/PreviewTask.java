/*
 * Requests a single camera preview frame for a sink in two hops. A mode-0 task checks that the
 * controller is open and enqueues a mode-1 task with the same controller and sink on the
 * controller's camera thread. The mode-1 task attaches the sink to the session's one-shot callback
 * and registers that callback with the camera. If the camera is closed, absent or not previewing,
 * the request is dropped with no retry.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Log;

public final class PreviewTask implements Runnable {
   // 0: check the camera state and re-post; otherwise request one preview frame
   public final int mode;
   public final CameraController controller;
   public final BottomSheetWrapper sink;

   @Override
   public final void run() {
      BottomSheetWrapper sink = this.sink;
      CameraController controller = this.controller;
      switch (this.mode) {
         case 0 ->
            {
               if (!controller.open) {
                  Log.d("b10", "Camera is closed, not requesting preview");
               } else {
                  PreviewTask task = new PreviewTask(controller, sink, 1);
                  controller.cameraThread.enqueue(task);
               }
               return;
            }
         default ->
            {
               CameraSession session = controller.session;
               Camera camera = session.camera;
               if (camera != null) {
                  if (session.previewing) {
                     OneShotPreviewCallback callback = session.previewCallback;
                     // The target is set before registering because Camera hands the next frame to
                     // a one-shot callback only once.
                     callback.target = sink;
                     camera.setOneShotPreviewCallback(callback);
                  }
               }
               return;
            }
      }
   }

   public PreviewTask(CameraController controller, BottomSheetWrapper sink, int mode) {
      this.mode = mode;
      this.controller = controller;
      this.sink = sink;
   }
}
