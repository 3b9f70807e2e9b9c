/*
 * Maps the two status codes to their wire integers and back; findByValue returns null for any
 * other integer.
 */
package org.valrivik.plugin.beacons.thrift;

public enum BeaconsStatusCode {
  OK(200),
  UPSTREAM_FAILURE(404);

  public final int value;

  private BeaconsStatusCode(int value) {
    this.value = value;
  }

  public static BeaconsStatusCode findByValue(int value) {
    switch (value) {
      case 200: return OK;
      case 404: return UPSTREAM_FAILURE;
      default: return null;
    }
  }
}
