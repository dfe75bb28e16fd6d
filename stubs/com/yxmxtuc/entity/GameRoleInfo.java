// 替身（stand-in）：yxmxtuc 渠道 SDK 的 GameRoleInfo，游戏上报给 SDK 的角色信息。
package com.yxmxtuc.entity;

public class GameRoleInfo {
    private String serverID;
    private String serverName;
    private String gameRoleName;
    private String gameRoleID;
    private String roleCreateTime;
    private String gameUserLevel;
    private String vipLevel;
    private String gameBalance;
    private String partyName;
    private String partyId;
    private String gameRoleGender;
    private String gameRolePower;
    private String partyRoleId;
    private String partyRoleName;
    private String professionId;
    private String profession;
    private String friendlist;

    public void setServerID(String value) {
        serverID = value;
    }

    public void setServerName(String value) {
        serverName = value;
    }

    public void setGameRoleName(String value) {
        gameRoleName = value;
    }

    public void setGameRoleID(String value) {
        gameRoleID = value;
    }

    public void setRoleCreateTime(String value) {
        roleCreateTime = value;
    }

    public void setGameUserLevel(String value) {
        gameUserLevel = value;
    }

    public void setVipLevel(String value) {
        vipLevel = value;
    }

    public void setGameBalance(String value) {
        gameBalance = value;
    }

    public void setPartyName(String value) {
        partyName = value;
    }

    public void setPartyId(String value) {
        partyId = value;
    }

    public void setGameRoleGender(String value) {
        gameRoleGender = value;
    }

    public void setGameRolePower(String value) {
        gameRolePower = value;
    }

    public void setPartyRoleId(String value) {
        partyRoleId = value;
    }

    public void setPartyRoleName(String value) {
        partyRoleName = value;
    }

    public void setProfessionId(String value) {
        professionId = value;
    }

    public void setProfession(String value) {
        profession = value;
    }

    public void setFriendlist(String value) {
        friendlist = value;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getGameBalance() {
        return gameBalance;
    }
}
