// Stand-in for the Facebook SDK's GraphResponse (the Graph service is not rebuilt); not the real
// SDK: only what this project calls.
package com.facebook;

import org.json.JSONObject;

/** Either a JSON body or an error. */
public class GraphResponse {
  private final JSONObject jsonObject;
  private final FacebookRequestError error;

  GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
    this.jsonObject = jsonObject;
    this.error = error;
  }

  public final FacebookRequestError getError() {
    return error;
  }

  public final JSONObject getJSONObject() {
    return jsonObject;
  }

  @Override public String toString() {
    return "{Response: graphObject: " + jsonObject + ", error: " + error + "}";
  }
}
