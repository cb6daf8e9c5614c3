package io.realm;

import android.content.Context;

import java.io.File;

/**
 * In-memory stand-in for the Realm database: names a store. Every Realm opened with the same name
 * shares one in-memory store for the life of the process.
 */
public class RealmConfiguration {
    final String name;
    final String path;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        path = new File(builder.context.getFilesDir(), builder.name).getAbsolutePath();
    }

    public static class Builder {
        private final Context context;
        private String name = "default.realm";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // Schema version, module and migration have nothing to act on in a store that starts empty.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object module) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
