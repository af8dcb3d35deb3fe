package com.daldavel.hub.api.resource;

import java.io.IOException;
import java.util.ArrayList;

public class FriendsManager {
	public ArrayList<User> getFriendsOfGame() { return null; }
	public ArrayList<User> getFriendsOfOther() { return null; }
	public ArrayList<User> getFriendsOfRequestToMe() { return null; }
	public ArrayList<User> getFriendsOfRequestToYou() { return null; }
	public void reload() throws IOException {}
}
