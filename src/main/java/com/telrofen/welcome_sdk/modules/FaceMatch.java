package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

import java.util.ArrayList;
import java.util.List;

public class FaceMatch extends BaseModule {
    private final boolean showUserExists;
    private final MatchType matchType;
    private final boolean faceMatchAnimationEnabled;
    private final IdCategory idCategory;
    private final List<IdCategory> values = new ArrayList<>();

    private FaceMatch(Builder builder) {
        super(Modules.FACE_MATCH);
        showUserExists = builder.showUserExists;
        matchType = builder.matchType;
        faceMatchAnimationEnabled = builder.faceMatchAnimationEnabled;
        idCategory = builder.idCategory;
        if (idCategory != null) {
            values.add(idCategory);
        }
        values.addAll(builder.extraIdCategories);
    }

    public boolean isShowUserExists() {
        return showUserExists;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public boolean isFaceMatchAnimationEnabled() {
        return faceMatchAnimationEnabled;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    /** The ID categories whose faces are matched against the selfie, the main one first. */
    public List<IdCategory> getValues() {
        return values;
    }

    public enum MatchType {
        ID_SELFIE("idSelfie"),
        NFC_SELFIE("nfcSelfie"),
        NFC_3_WAY("nfc3Way");

        /** The matching type sent to the API. */
        public final String apiName;

        MatchType(String apiName) {
            this.apiName = apiName;
        }

        /** The type named by the string; ID_SELFIE when no type has that name. */
        public static MatchType fromString(String name) {
            for (MatchType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return ID_SELFIE;
        }
    }

    public static class Builder {
        private boolean showUserExists;
        private MatchType matchType;
        private boolean faceMatchAnimationEnabled;
        private IdCategory idCategory;
        private final List<IdCategory> extraIdCategories = new ArrayList<>();

        public Builder setShowUserExists(boolean showUserExists) {
            this.showUserExists = showUserExists;
            return this;
        }

        public Builder setMatchType(MatchType matchType) {
            this.matchType = matchType;
            return this;
        }

        public Builder setFaceMatchAnimationEnabled(boolean faceMatchAnimationEnabled) {
            this.faceMatchAnimationEnabled = faceMatchAnimationEnabled;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder addIdCategory(IdCategory idCategory) {
            extraIdCategories.add(idCategory);
            return this;
        }

        public FaceMatch build() {
            return new FaceMatch(this);
        }
    }
}
