package com.app.dream11.model;

/** The server's answer to a log-in, handed to each tracker's onLogin. */
public class AuthResponse {
}
