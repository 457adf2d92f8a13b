package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Xtream login response (player_api.php with only the credentials).
 */
public class LoginResponse implements Serializable {

    @SerializedName("user_info")
    private UserInfo user_info;

    @SerializedName("server_info")
    private ServerModel serverModel;

    public UserInfo getUser_info() {
        return user_info;
    }

    public ServerModel getServerModel() {
        return serverModel;
    }

    public static class UserInfo implements Serializable {

        @SerializedName("status")
        private String status;

        /**
         * Account expiry in epoch seconds; 0 when the server sends none.
         */
        @SerializedName("exp_date")
        private long exp_date;

        public String getStatus() {
            return status;
        }

        public long getExp_date() {
            return exp_date;
        }
    }
}
