/*
 * Lottie key options "nm", "hd", "it"; selectName returns their index.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ItemKeys {
  public static final JsonReader.Options keys = JsonReader.Options.of("nm", "hd", "it");
}
