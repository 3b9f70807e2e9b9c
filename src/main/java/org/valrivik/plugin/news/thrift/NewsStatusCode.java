package org.valrivik.plugin.news.thrift;

public enum NewsStatusCode {
  OK(200),
  NOT_FOUND(404);

  public final int value;

  private NewsStatusCode(int value) {
    this.value = value;
  }

  /**
   * Maps wire values back to constants. Any other value yields null.
   */
  public static NewsStatusCode findByValue(int value) {
    switch (value) {
      case 200: return OK;
      case 404: return NOT_FOUND;
      default: return null;
    }
  }
}
