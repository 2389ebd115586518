package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;

/**
 * Parses one path object into ShapeData. Keys: c is the closed flag, v the vertices, i the
 * in-tangents and o the out-tangents. Each tangent is an offset from its own vertex.
 */
public class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser instance = new ShapeDataParser();

  /**
   * selectName returns the index in this list, so the cases 0 to 3 in parse depend on this order.
   */
  public static final JsonReader.Options shapeKeys = JsonReader.Options.of("c", "v", "i", "o");

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    boolean closed = false;

    // The path object may be wrapped in an array.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();

    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(shapeKeys)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointsParser.parsePoints(reader, scale);
          break;
        case 2:
          inTangents = PointsParser.parsePoints(reader, scale);
          break;
        case 3:
          outTangents = PointsParser.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three arrays are required, even when empty. A missing one throws instead of building a
    // partial path.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shape;
    // No vertices gives an open path that starts at (0,0) and has no curves.
    if (pointsArray.isEmpty()) {
        // Initialize with default(0,0) values
        shape = new ShapeData(
            new PointF(),
            false,
            Collections.<CubicCurveData>emptyList());
    } else {
        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> points = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i. Example: vertices (0,0) and (10,0),
        // out-tangent (3,0) and in-tangent (-3,0) give control points (3,0) and (7,0). Both
        // tangent lists must be at least as long as the vertex list, or get throws.
        for (int i = 1; i < length; i++) {
            // Prepare the current vertex
            PointF currentVertex = pointsArray.get(i);

            // Get the previous vertex
            PointF previousVertex = pointsArray.get(i - 1);

            // Get the out-tangent for the previous vertex
            PointF previousOutTangent = outTangents.get(i - 1);

            // Get the in-tangent for the current vertex
            PointF currentInTangent = inTangents.get(i);

            // Adjust the control points
            PointF controlPoint1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
            PointF controlPoint2 = MiscUtils.addPoints(currentVertex, currentInTangent);

            // Add the cubic Bézier curve
            points.add(new CubicCurveData(controlPoint1, controlPoint2, currentVertex));
        }

        // Closing adds one curve from the last vertex back to the first. With one vertex, that
        // curve starts and ends at the same point.
        if (closed) {
            // Add the closing Bézier curve
            PointF firstVertex = pointsArray.get(0);
            PointF lastVertex = pointsArray.get(length - 1);
            PointF lastOutTangent = outTangents.get(length - 1);
            PointF firstInTangent = inTangents.get(0);

            // Adjust the control points for closing the path
            PointF controlPoint1 = MiscUtils.addPoints(lastVertex, lastOutTangent);
            PointF controlPoint2 = MiscUtils.addPoints(firstVertex, firstInTangent);

            // Add the cubic Bézier curve for closing
            points.add(new CubicCurveData(controlPoint1, controlPoint2, firstVertex));
        }

        // Create the Shape object with the updated points
        shape = new ShapeData(vertex, closed, points);
    }


    return shape;
  }
}
