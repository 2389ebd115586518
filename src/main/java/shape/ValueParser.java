/*
 * Implementations return a plain Object, which callers cast, as CodecTest does with ShapeData.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of an animation file; scale converts its lengths to pixels.
 */
public interface ValueParser {
  Object parse(JsonReader reader, float scale) throws IOException;
}
