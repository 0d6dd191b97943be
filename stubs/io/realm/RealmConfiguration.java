// In-memory stand-in for Realm's RealmConfiguration, written for this project (not the real Realm
// library: the only Realm served, 10.x, needs Android's native libraries). Carries no settings.
package io.realm;

public class RealmConfiguration {

  RealmConfiguration() {
  }

  public static class Builder {

    public RealmConfiguration build() {
      return new RealmConfiguration();
    }
  }
}
