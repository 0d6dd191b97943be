// Stand-in for the Facebook SDK's GraphRequest (the Graph service is not rebuilt); not the real
// SDK: only what this project calls.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A /me request answered on the spot for the stand-in account ({@link StandInAccount}): id plus
 * the requested "fields" (all four when none are named), or an error when no one is logged in.
 */
public class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public final void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  /** Calls the callback, as the SDK does, and returns the response. */
  public GraphResponse executeAndWait() {
    final GraphResponse response;
    if (accessToken == null || AccessToken.getCurrentAccessToken() == null) {
      response = new GraphResponse(null, new FacebookRequestError(
          "An active access token must be used to query information about the current user."));
    } else {
      response = new GraphResponse(me(parameters.getString("fields")), null);
    }
    if (callback != null) {
      callback.onCompleted(response.getJSONObject(), response);
    }
    return response;
  }

  private static JSONObject me(String fields) {
    try {
      final JSONObject all = new JSONObject()
          .put("id", StandInAccount.ID)
          .put("email", StandInAccount.EMAIL)
          .put("first_name", StandInAccount.FIRST_NAME)
          .put("last_name", StandInAccount.LAST_NAME);
      if (fields == null) {
        return all;
      }
      final JSONObject me = new JSONObject().put("id", StandInAccount.ID);
      for (String field : fields.split(",")) {
        if (all.has(field)) {
          me.put(field, all.get(field));
        }
      }
      return me;
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
