/*
 * Loads an SVG from a raw resource on an AsyncTask worker thread and gives the result to an
 * SVGImageView. doInBackground opens the resource, parses it and closes the stream even when
 * parsing fails. onPostExecute then stores the result in the view's field a and calls a(). Only
 * SVGParseException is caught. In that case the error is logged and null is handed to the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public final class SvgLoadTask extends AsyncTask {
  public final SVGImageView svgView;

  public final Context context;

  public final int resourceId;

  public SvgLoadTask(SVGImageView svgView, Context context, int resourceId) {
    super();
    this.svgView = svgView;
    this.context = context;
    this.resourceId = resourceId;
  }

  @Override
  public final Object doInBackground(Object[] params) {
    int res = this.resourceId;
    com.caverock.androidsvg.k svg;
    try {
      Resources rs = this.context.getResources();
      com.caverock.androidsvg.p svgParser = new com.caverock.androidsvg.p();
      InputStream stream = rs.openRawResource(res);
      try {
        svg = svgParser.f(stream);
      }
      finally {
        try {
          // An error from close is swallowed, so a parse result or parse error from the try block
          // is not replaced by it.
          stream.close();
        }
        catch(IOException ignored) {
        }
      }
    }
    catch(SVGParseException e) {
      // The id is logged in hex, so resource 255 appears as 0xff.
      Log.e("SVGImageView", String.format("Error loading resource 0x%x: %s", Integer.valueOf(res), e.getMessage()));
      svg = null;
    }

    return svg;
  }

  @Override
  public final void onPostExecute(Object result) {
    com.caverock.androidsvg.k svg = (com.caverock.androidsvg.k) result;
    SVGImageView view = this.svgView;
    // Runs on the UI thread after doInBackground. The view receives the parsed result, or null
    // after a parse error.
    view.a = svg;
    view.a();
  }
}
