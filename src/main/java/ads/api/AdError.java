package ads.api;

import ads.mediation.loader.AdResult;

public class AdError {

  public final int code;
  public final String message;
  public final String domain;

  public AdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  /**
   * The failure as the loader handler takes it.
   */
  public AdResult toAdResult() {
    return new AdResult(this);
  }
}
