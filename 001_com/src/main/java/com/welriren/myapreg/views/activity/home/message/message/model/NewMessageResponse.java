/*
 * Row model for the message list; it declares no fields.
 */
package com.welriren.myapreg.views.activity.home.message.message.model;

public class NewMessageResponse {

}
