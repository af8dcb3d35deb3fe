package com.daldavel.hub.server;

import java.io.IOException;
import java.util.HashMap;

public class HubServer {
	public static HubServer getInstance() { return new HubServer(); }
	public void setReachable(boolean reachable) {}
	public String login(String appId) throws IOException { return "{}"; }
	public String friends(int userId, String appId) throws IOException { return "{}"; }
	public String games(int userId) throws IOException { return "[]"; }
	public String facebookFriends(int userId) throws IOException { return "[]"; }
	public HashMap<String, String> uploadAvatar(int userId, boolean isPublic, byte[] image) throws IOException { return new HashMap<String, String>(); }
	public HashMap<String, String> deleteAvatar(int userId, boolean isPublic) throws IOException { return new HashMap<String, String>(); }
}
