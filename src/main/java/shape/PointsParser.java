/*
 * Turns JSON such as [[1,2],[3,4]] into PointF values multiplied by scale, so scale 2 gives (2,4)
 * and (6,8). An empty outer array gives an empty list.
 */
package shape;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an array of [x, y] arrays into points, each multiplied by scale.
 */
public final class PointsParser {
  public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      reader.beginArray();
      float x = (float) reader.nextDouble();
      float y = (float) reader.nextDouble();
      // Each inner array must hold exactly two numbers before it is closed.
      reader.endArray();
      points.add(new PointF(x * scale, y * scale));
    }
    reader.endArray();
    return points;
  }
}
