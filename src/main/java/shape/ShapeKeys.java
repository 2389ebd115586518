/*
 * Lottie key options; selectName returns each key's index, from "nm"=0 to "hd"=5.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeKeys {
  public static final JsonReader.Options keys  = JsonReader.Options.of(
      "nm", "c", "o", "fillEnabled", "r", "hd");
}
