package app.codec;

public class Placeholder {}
