/*
 * An immutable record of one card with the same seven fields, in the same order, as the columns of
 * AadhaarRepository's table; uid is the table's key and qrData keeps the full scanned text.
 */
package data;

/**
 * A saved Aadhaar card: the details read from its QR code and the QR text itself.
 */
public class AadhaarEntity {
  public final String uid;
  public final String name;
  public final String gender;
  public final String year;
  public final String relativeName;
  public final String address;
  public final String qrData;

  public AadhaarEntity(String uid, String name, String gender, String year, String relativeName,
      String address, String qrData) {
    this.uid = uid;
    this.name = name;
    this.gender = gender;
    this.year = year;
    this.relativeName = relativeName;
    this.address = address;
    this.qrData = qrData;
  }
}
