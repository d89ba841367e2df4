package com.belravel.nba.mobile.messages;

/**
 * A row of the inbox list: a message to open, a message to remove (edit mode), or the
 * "no messages" cell.
 */
public class MessageRow
{
	public enum Type {NONE, MESSAGE, REMOVE}

	public final Type type;
	public final Message message;

	public MessageRow(Message message, Type type)
	{
		this.message = message;
		this.type = type;
	}

	public MessageRow(Type type)
	{
		this(null, type);
	}
}
