/*
 * Fetches video XML and token responses over one shared NetworkClient, turns the video XML into a
 * VideoXmlBean, and reads token replies into a MsgResult. downloadContentXml and
 * downloadAkamaiToken build the request URLs from ConfigLoader values and hand results to the
 * caller's callback; the caller then passes the body to parseVideoXml or parseResponse.
 * downloadAkamaiToken also reports a token-request event and records in the static turnerMode flag
 * which kind of token was asked for. parseResponse reads that flag to report the result as a
 * Turner (heartbeat) or Akamai event, so the flag always reflects the most recent
 * downloadAkamaiToken call.
 */
package com.valdano.android.commons.utils;

import android.util.Log;

import com.valdano.android.ConfigLoader;
import com.valdano.android.aspen.Aspen;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.AspenEventPoster;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Utility functions class. All functions in this class should be static.
 * 
 */
public class CvpDownloadUtils {

	/**
	 * Shared by both download methods: whichever runs first creates it, and all later requests
	 * reuse it.
	 */
	private static NetworkClient networkClient;
	/**
	 * Set on each downloadAkamaiToken call from the accessTokenType token parameter; parseResponse
	 * reads it to choose which result event to report.
	 */
	private static boolean turnerMode = false;
	/**
	 * Replaced with a new AspenEventPoster each time one of the send helpers reports an event.
	 */
	protected static AspenEventPoster player;

	/**
	 * Download Video Xml from a given url
	 * 
	 * @param url
	 *            The url of the video xml
	 * @param videoId
	 *            the Video ID
	 * @param callback
	 *            NetworkClientCallback to receive download result callback
	 */
	public static void downloadContentXml(String url, String videoId,
			NetworkClientCallback callback) {
		// A null url falls back to the configured data source; only when both are null does the
		// callback fail at once, with no request made.
		if (url == null) {
			url = ConfigLoader.getDataSrc();
		}
		if (url == null) {
			callback.onFailure(null, "Cvp isn't configured");
			return;
		}

		// Every "${videoId}" occurrence is substituted, e.g. "a/${videoId}/b" with id "42" becomes
		// "a/42/b".
		url = url.replace("${videoId}", videoId);
		
		Log.v("CvpPlayer", "---------downloadContentXml|url=" + url);
		// The client is created lazily, so the first caller of either download method builds it.
		if (networkClient == null) {
			Log.v("CVP_CvpDownloadUtils", "downloadContentXml|NetworkClient.socketTimeout=" + NetworkClient.getSocketTimeout());
			networkClient = new NetworkClient();
		}
		networkClient.get(url, callback);
	}

	/**
	 * Parse discrete video xml
	 * 
	 * @param xml
	 *            video xml
	 * @param bitrate
	 *            bitrate of selected video stream
	 * @return VideoXmlBean object
	 */
	public static VideoXmlBean parseVideoXml(String xml, String bitrate) {
		// A null bitrate falls back to the configured file selection; if that is also null,
		// nothing is parsed and null is returned, because no file entry could be chosen.
		if (bitrate == null) {
			bitrate = ConfigLoader.getFileSelection();
		}
		if (bitrate == null) {
			return null;
		}

		// Any exception from parsing or from the bean setters is logged and leads to the null
		// return at the end instead of a partial bean.
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			Document doc = dBuilder.parse(is);
			Element rootElement = doc.getDocumentElement();
			// Root attributes are added first and child elements after, so a child whose name
			// matches an attribute overwrites that attribute's value.
			Map<String, String> dataMap = new HashMap<String, String>();
			NamedNodeMap attribMap = rootElement.getAttributes();
			if (attribMap != null) {
				for (int i = 0; i < attribMap.getLength(); i++) {
					Node node = attribMap.item(i);
					if (node != null && node.getNodeName() != null) {
						dataMap.put(node.getNodeName(), node.getNodeValue());
					}
				}
			}
			VideoXmlBean bean = new VideoXmlBean();
			NodeList nodeList = rootElement.getChildNodes();
			// Only element children are handled, so whitespace text between tags is skipped; any
			// element without its own branch has its whole text stored in dataMap under its tag
			// name.
			for (int i = 0; i < nodeList.getLength(); i++) {
				if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) nodeList.item(i);
					String nodeName = element.getNodeName();
					String textContent = element.getTextContent();
					if (nodeName.equalsIgnoreCase("actions")) {
						NodeList actionsList = element.getChildNodes();
						for (int j = 0; j < actionsList.getLength(); j++) {
							if (actionsList.item(j).getNodeType() == Node.ELEMENT_NODE) {
								Element actionElement = (Element) actionsList
										.item(j);
								if (actionElement.getNodeName()
										.equalsIgnoreCase("action")) {
									// Each action takes its type attribute and the time attributes
									// of its start and end children; "actionType" in dataMap is
									// overwritten per action, so it ends up holding the last
									// action's type.
									Action action = new Action();
									action.setType(actionElement
											.getAttribute("type"));
									dataMap.put("actionType",
											action.getType());
									NodeList startEndList = actionElement
											.getChildNodes();
									for (int k = 0; k < startEndList
											.getLength(); k++) {
										if (startEndList.item(k).getNodeType() == Node.ELEMENT_NODE) {
											Element startEndElement = (Element) startEndList
													.item(k);
											if (startEndElement.getNodeName()
													.equalsIgnoreCase(
															"start")) {
												// A missing time attribute comes back from
												// getAttribute as "", which parseTimeToSeconds turns
												// into 0.
												action.setStartTime(parseTimeToSeconds(startEndElement
														.getAttribute("time")));
											} else if (startEndElement
													.getNodeName()
													.equalsIgnoreCase(
															"end")) {
												action.setEndTime(parseTimeToSeconds(startEndElement
														.getAttribute("time")));
											}
										}
									}
									bean.addAction(action);
								}
							}
						}
					} else if (nodeName.equalsIgnoreCase("files")) {
						NodeList fileList = element.getChildNodes();
						for (int j = 0; j < fileList.getLength(); j++) {
							if (fileList.item(j).getNodeType() == Node.ELEMENT_NODE) {
								Element fileElement = (Element) fileList
										.item(j);
								if (fileElement.getNodeName().equalsIgnoreCase(
										"file")) {
									// Matching is case-insensitive; if several files match, the
									// last one wins, and if none match the video source is left
									// unset.
									String bitrateAttr = fileElement
											.getAttribute("bitrate");
									if (bitrateAttr != null
											&& bitrateAttr
													.equalsIgnoreCase(bitrate)) {
										bean.setVideoSrc(fileElement
												.getTextContent());
									}
								}
							}
						}
					} else if (nodeName.equalsIgnoreCase("akamai")) {
						// Only the first authTokenType element is used, because the loop breaks
						// once it has been stored.
						NodeList akamaiList = element.getChildNodes();
						if (akamaiList != null) {
							for (int j = 0; j < akamaiList.getLength(); j++) {
								if (akamaiList.item(j) == null) {
									continue;
								}
								if (akamaiList.item(j).getNodeType() == Node.ELEMENT_NODE) {
									Element akamaiElement = (Element) akamaiList
											.item(j);
									String akamaiName = akamaiElement
											.getNodeName();
									String akamaiValue = akamaiElement
											.getTextContent();
									if (akamaiName != null
											&& akamaiName
													.equalsIgnoreCase("authTokenType")) {
										Log.v("CVP_CvpDownloadUtils", "akamaiName=" + akamaiName + "|akamaiValue=" + akamaiValue);
										dataMap.put(
												"authTokenType",
												akamaiValue);
										break;
									}
								}
							}
						}
					} else if (nodeName
							.equalsIgnoreCase("closedCaptions")) {
						// enabled="off", in any case, skips the whole element, so the bean's
						// caption tracks are never set.
						String enabled = element
								.getAttribute("enabled");
						if (enabled != null
								&& enabled.equalsIgnoreCase("off")) {
							continue;
						}
						NodeList ccList = element.getChildNodes();
						if (ccList != null) {
							// WebVTT tracks are preferred; 608 tracks are looked for only when the
							// WebVTT search yields an empty list.
							List<ClosedCaptionTrack> closedCaptionTracks = parseClosedCaptionTracks(
									ccList, "webvtt");

							// If we did not find webvtt sources, try to find 608 sources
							if (closedCaptionTracks.isEmpty()) {
								closedCaptionTracks = parseClosedCaptionTracks(
										ccList,
										"608");
							}

							// The list may be empty, but it is never null.
							bean.setClosedCaptionTracks(closedCaptionTracks);
						}
					} else if (nodeName
							.equalsIgnoreCase("validation")) {
						// Each validator element overwrites "validatorType", so the last one's
						// type is kept.
						NodeList validatorList = element.getChildNodes();
						for (int j = 0; j < validatorList.getLength(); j++) {
							if ((validatorList.item(j) == null)) {
								continue;
							}
							if (validatorList.item(j).getNodeType() == Node.ELEMENT_NODE) {
								Element validatorElement = (Element) validatorList
										.item(j);
								String validatorName = validatorElement
										.getNodeName();
								if (validatorName != null
										&& validatorName
												.equalsIgnoreCase("validator")) {
									dataMap.put(
											"validatorType",
											validatorElement
													.getAttribute("type"));
								}
							}
						}
					} else if (nodeName.equalsIgnoreCase("SqueezeCredit")) {
                        // A SqueezeCredit element becomes a playhead-triggered countdown event
                        // that can fire more than once, with times taken from its Start and End
                        // attributes.
                        CustomTimingEvent customTimingEvent = new CustomTimingEvent();
                        customTimingEvent.setTriggerType(CustomTimingEvent.EVENT_TYPE.PLAYHEAD);
                        customTimingEvent.setFrequency(CustomTimingEvent.FREQUENCY.MULTIPLE);
                        customTimingEvent.setBehavior(CustomTimingEvent.BEHAVIOR.COUNTDOWN_WITH_EXIT);
                        customTimingEvent.getCustomTimingEventResponse().setDescription("SqueezeCredit");
                        customTimingEvent.setOriginalStartTime(parseTimeToSeconds(element.getAttribute("Start")));
                        // A missing, unparseable or zero End makes the end time equal the start
                        // time, e.g. Start="0:10:00" with no End gives 600 for both.
                        int endTime = parseTimeToSeconds(element.getAttribute("End"));
                        if (endTime == 0) {
                            customTimingEvent.setOriginalEndTime(parseTimeToSeconds(element.getAttribute("Start")));
                        } else {
                            customTimingEvent.setOriginalEndTime(parseTimeToSeconds(element.getAttribute("End")));
                        }
                        bean.addCustomTimingEvent(CustomTimingEvent.EVENT_TYPE.PLAYHEAD, customTimingEvent);
                    } else {
						dataMap.put(nodeName, textContent);
					}
				}
			}
			// The data map is attached only after every child has been processed, and
			// setContentBreaks runs last.
			bean.setDataMap(dataMap);
			bean.setContentBreaks();
			return bean;
		} catch (Exception ex) {
            Log.e("CVP_CvpDownloadUtils", "fail to download videoXml", ex);
		}
		return null;
	}

	/**
	 * Parse closed caption tracks
	 * 
	 * @param nodeList
	 *            closed caption tracks node list
	 * @param ccType
	 *            closed caption type
	 * @return a list of ClosedCaptionTrack
	 */
	private static List<ClosedCaptionTrack> parseClosedCaptionTracks(
			NodeList nodeList, String ccType) {
		// Returns an empty list, never null, when no qualifying source or track is found.
		List<ClosedCaptionTrack> closedCaptionTracks = new ArrayList<ClosedCaptionTrack>();
		for (int i = 0; i < nodeList.getLength(); i++) {
			if (nodeList.item(i) == null) {
				continue;
			}

			if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Element ccElement = (Element) nodeList.item(i);
				String ccName = ccElement.getNodeName();
				if (ccName != null
						&& ccName.equalsIgnoreCase("source")) {
					String ccInternal = ccElement
							.getAttribute("type");
					String format = ccElement
							.getAttribute("format");

					// getAttribute returns "" for an absent attribute, so a source with no
					// platform counts as Android. The English locale keeps lowercasing the same on
					// every device, whatever its language setting.
					String platformAttribute = ccElement.getAttribute("platform");
                    //Filter out platform specific webvtt that are not for "Android" platform
                    boolean platformAndroid = platformAttribute.isEmpty() ||	platformAttribute.toLowerCase(Locale.ENGLISH).contains("android");

					// Only sources with type "embedded" and a format equal to ccType
					// (case-insensitive) are read.
					if (ccInternal != null
							&& ccInternal
									.equalsIgnoreCase("embedded")) {
						if (format != null && format.equalsIgnoreCase(ccType) && platformAndroid) {
                            NodeList ccTrackList = ccElement.getChildNodes();
                            if (ccTrackList != null) {
                                // Track indexes start at 1 and count only track elements, e.g.
                                // three tracks are numbered 1, 2 and 3.
                                int ccIndex = 1;
                                for (int j = 0; j < ccTrackList.getLength(); j++) {
                                    if (ccTrackList.item(j) == null) {
                                        continue;
                                    }
                                    if (ccTrackList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                        Element ccTrackElement = (Element) ccTrackList.item(j);
                                        String ccTrackName = ccTrackElement.getNodeName();
                                        if (ccTrackName.equalsIgnoreCase("track")) {
                                            String channel = ccTrackElement.getAttribute("channel");
                                            String lang = ccTrackElement.getAttribute("lang");
                                            String label = ccTrackElement.getAttribute("label");
                                            Log.v("CVP_CvpDownloadUtils", "channel=" + channel + "|lang=" + lang + "|label=" + label);
                                            ClosedCaptionTrack ccTrackInfo = new ClosedCaptionTrack(
                                                    ccIndex, channel, format,
                                                    lang, label);
                                            closedCaptionTracks.add(ccTrackInfo);
                                            ++ccIndex;
                                        }
                                    }
                                }
                            }
							// Stops at the first qualifying source even if it has no tracks, so
							// later sources of the same format are ignored.
							break;
                        }
					}
				}
			}
		}

		return closedCaptionTracks;
	}

	/**
	 * Parse timestring to seconds from start. Format is hours:minutes:seconds
	 * with optional frames, e.g. 1:12:00 or 1:22:13:20
	 * 
	 * @param timeIn
	 *            time string
	 * @return seconds
	 */
	private static int parseTimeToSeconds(String timeIn) {
		// Fields are read by position as hours, minutes, seconds and frames at 30 fps; fields
		// after the fourth are ignored, and a non-integer field adds nothing. For example,
		// "1:22:13:20" gives 3600 + 1320 + 13 + 0.67 = 4933.67, and a lone "90" counts as 90
		// hours.
		double seconds = 0;
		String[] parts = timeIn.split(":");
		for (int i = 0; i < parts.length; i++) {
			try {
				int part = Integer.parseInt(parts[i]);
				if (i == 0) {
					seconds = (part * 3600);
				} else if (i == 1) {
					seconds = seconds + (part * 60);
				} else if (i == 2) {
					seconds = seconds + part;
				} else if (i == 3) {
					seconds = seconds + (part / 30.0); // assume 30 fps
				}
			} catch (NumberFormatException e) {
				continue;
			}
		}
		// The cast truncates, so frames that don't add up to a whole second are dropped.
		return (int) seconds;
	}
	
	/**
	 * Reports an Akamai token request with the tokenizer URL, content id, media path, window,
	 * access token and mvpd id.
	 */
	private static void sendAkamaiTokenEvent(final String tokenServiceUrl, 
			final String contentId, final String mediaPath, 
			final String tokenWindow, final String accessToken, 
			final VideoXmlBean videoXmlBean,
			final String mvpdId) {
		// Each report uses a new poster and also replaces the shared player field.
		player=new AspenEventPoster();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("contentId", contentId);
		params.put("tokenServiceUrl", tokenServiceUrl);
		params.put("mediaPath", mediaPath);
		params.put("accessToken", accessToken);
		params.put("tokenWindow", tokenWindow);
		params.put("mvpdId", mvpdId);
		player.reportAkamaiTokenRequest(null,params);
	}

	/**
	 * Reports the outcome of an Akamai token request, with succeeded sent as the text "true" or
	 * "false".
	 */
	private static void sendAkamaiTokenResult(final boolean succeeded, final String token, final String errorCode, 
			final String errorMessage) {
		player=new AspenEventPoster();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("succeeded", Boolean.toString(succeeded));
		params.put("token", token);
		params.put("errorCode", errorCode);
		params.put("errorMessage", errorMessage);
		player.reportAkamaiTokenResponse(null, params);
	}
	
	/**
	 * Sends the same parameters as the Akamai request event, but reports them as a heartbeat token
	 * request.
	 */
	private static void sendTurnerTokenEvent(final String tokenServiceUrl, 
			final String contentId, final String mediaPath, 
			final String tokenWindow, final String accessToken, 
			final VideoXmlBean videoXmlBean,
			final String mvpdId) {
		player=new AspenEventPoster();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("contentId", contentId);
		params.put("tokenServiceUrl", tokenServiceUrl);
		params.put("mediaPath", mediaPath);
		params.put("accessToken", accessToken);
		params.put("tokenWindow", tokenWindow);
		params.put("mvpdId", mvpdId);
		player.reportHeartbeatTokenRequest(null, params);
	}

	/**
	 * Reports a Turner token outcome as a heartbeat token response, with the same parameter layout
	 * as the Akamai result.
	 */
	private static void sendTurnerTokenResult(final boolean succeeded, final String token, final String errorCode, 
			final String errorMessage) {
		player=new AspenEventPoster();
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("succeeded", Boolean.toString(succeeded));
		params.put("token", token);
		params.put("errorCode", errorCode);
		params.put("errorMessage", errorMessage);
		player.reportHeartbeatTokenResponse(null, params);
	}
	
	/**
	 * Download Akamai token from a given url
	 * 
	 * @param path
	 *            video path from SMIL feeds
	 * @param videoId
	 *            video ID
	 * @param window
	 *            the validate time length of the token from Akamai
	 * @param callback
	 *            NetworkClientCallback to receive download result callback
	 */
	public static void downloadAkamaiToken(String path, String videoId,
			String window, String accessToken, Map<String, String> tokenParams,
			NetworkClientCallback callback, VideoXmlBean videoInfo, String mvpdId) {
		// With no tokenizer source configured, the callback fails and no request or event is sent.
		if (ConfigLoader.getTokenizerSrc() != null) {
			String tokenizerSrc = ConfigLoader.getTokenizerSrc();
			StringBuilder urlBuilder = new StringBuilder(tokenizerSrc);
			// The first parameter is joined with "&" if the source already has a query string and
			// with "?" otherwise, e.g. "src?k=1" becomes "src?k=1&path=…", while "src" becomes
			// "src?path=…".
			if (tokenizerSrc.contains("?")) {
				urlBuilder.append("&path=").append(path).append("&window=")
						.append(window).append("&videoId=").append(videoId).append("&throttled=").append(Aspen.getInstance().isThrottled("cvp"));
			} else {
				urlBuilder.append("?path=").append(path).append("&window=")
						.append(window).append("&videoId=").append(videoId).append("&throttled=").append(Aspen.getInstance().isThrottled("cvp"));
			}
			urlBuilder.append("&sessionId=").append(Aspen.getInstance().getSessionId("cvp")); 
			urlBuilder.append("&mpvd=").append(mvpdId);
			// Only the access token is URL-encoded; path, window, videoId, the token parameters
			// and the profile are appended as given.
			if (accessToken != null) {
				String encodedToken = accessToken;
				try {
					// If encoding fails, the raw token is sent.
					encodedToken = URLEncoder.encode(accessToken, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					//ignore
				}
				urlBuilder.append("&accessToken=").append(encodedToken);
                // The encoded form is the one later passed to the request-event report.
                accessToken=encodedToken;
			}
			if (tokenParams != null) {
				// Extra parameters are appended in the map's iteration order.
				for (Map.Entry<String, String> entry : tokenParams.entrySet()) {
					final String key = entry.getKey();
					final String value = entry.getValue();
					Log.d("CVP_CvpDownloadUtils", "TokenParams key:"+key + " value:"+value);
					urlBuilder.append("&").append(key).append("=").append(value);
				}
			}
			if(ConfigLoader.getProfile() != null){
				urlBuilder.append("&").append("profile").append("=").append(ConfigLoader.getProfile());
			}
			if (networkClient == null) {
				Log.v("CVP_CvpDownloadUtils", "downloadAkamaiToken|NetworkClient.socketTimeout=" + NetworkClient.getSocketTimeout());
				networkClient = new NetworkClient();
			}
			
			// turnerMode is set and the request event reported only after the request has been
			// handed to the client.
			networkClient.get(urlBuilder.toString(), callback);
			// Turner mode is chosen only when accessTokenType equals "turner" (case-insensitive);
			// a null map or any other value means Akamai.
			if (tokenParams !=null) {
				String accessTokenType = tokenParams
						.get("accessTokenType");
				if (accessTokenType != null
						&& accessTokenType.equalsIgnoreCase("turner")) {
					turnerMode = true;
					sendTurnerTokenEvent(ConfigLoader.getTokenizerSrc(), videoId, path, 
							window, accessToken, videoInfo, mvpdId);
				} else {
					sendAkamaiTokenEvent(ConfigLoader.getTokenizerSrc(), videoId, path, 
							window, accessToken, videoInfo, mvpdId);
					turnerMode = false;
				}
			} else {
				turnerMode = false;
				sendAkamaiTokenEvent(ConfigLoader.getTokenizerSrc(), videoId, path, 
						window, accessToken, videoInfo, mvpdId);
			}
		} else {
			callback.onFailure(null,
					"Cvp isn't configured");
		}
	}

	/**
	 * Akamai/Turner xml doc response result.
	 */
	public static class MsgResult {
		/**
		 * Result message: the error message if there is an error, otherwise
		 * the valid token
		 */
		public String msgResult = null;
		/**
		 * Error code, or VALID_TOKEN when a token was returned
		 */
		public String msgCode = null;
		/**
		 * Turner auth token
		 */
		public String turnerToken = null;
		/**
		 * Turner ttl
		 */
		public String ttl = null;
		/**
		 * Turner timestamp
		 */
		public String timestamp = null;
	}

	/**
	 * MsgResult.msgResult will be the error message and MsgResult.msgCode will
	 * be the error number if response was an error
	 * 
	 * @param response
	 *            Akamai/Turner xml doc
	 * @return MsgResult
	 */
	public static MsgResult parseResponse(String response) {
		// Fields stay null for any element that is absent from the response.
		MsgResult msgResult = new MsgResult();
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(response));
			Document doc = dBuilder.parse(is);
			Element rootElement = doc.getDocumentElement();
			NodeList nodeList = rootElement.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				// Every child node is checked, text nodes included; their "#text" name matches
				// none of the tags.
				if (node.getNodeName().equalsIgnoreCase("token")) {
					if (turnerMode) {
						sendTurnerTokenResult(true, node.getTextContent(), "", "");
					} else {
						sendAkamaiTokenResult(true, node.getTextContent(), "", "");
					}
					// A token sets msgCode to VALID_TOKEN and reports a success event of the kind
					// chosen by turnerMode.
					msgResult.msgResult = node.getTextContent();
					msgResult.msgCode = "VALID_TOKEN";
				}
                // A turner block fills turnerToken, ttl and timestamp without changing msgCode or
                // msgResult.
                if (node.getNodeName().equalsIgnoreCase("turner")) {
                    NodeList childNodes = node.getChildNodes();
                    if (childNodes != null) {
                        for (int j = 0; j < childNodes.getLength(); j++) {
                            Node childNode = childNodes.item(j);
                            if (childNode.getNodeName().equalsIgnoreCase("token")) {
                                msgResult.turnerToken = childNode.getTextContent();
                                Log.d("CVP_CvpDownloadUtils", "turnerToken received");
                            }else if (childNode.getNodeName().equalsIgnoreCase("ttl")) {
                                msgResult.ttl = childNode.getTextContent();
                            } else if (childNode.getNodeName().equalsIgnoreCase("timestamp")) {
                                msgResult.timestamp = childNode.getTextContent();
                            }
                        }
                    }
                } else if (node.getNodeName().equalsIgnoreCase("error")) {
					// The error code and message are read first, so the failure event carries
					// them. If a response has both token and error elements, whichever comes later
					// in the document decides msgCode and msgResult.
					NodeList childNodes = node.getChildNodes();
					if (childNodes != null) {
						for (int j = 0; j < childNodes.getLength(); j++) {
							Node childNode = childNodes.item(j);
							if (childNode.getNodeName().equalsIgnoreCase(
									"code")) {
								msgResult.msgCode = childNode
										.getTextContent();
								Log.v("CVP_CvpDownloadUtils", "errorCode=" + msgResult.msgCode);
							} else if (childNode.getNodeName()
									.equalsIgnoreCase("msg")) {
								msgResult.msgResult = childNode
										.getTextContent();
								Log.v("CVP_CvpDownloadUtils", "errorMsg=" + msgResult.msgResult);
							}
						}
					}
					if(turnerMode) {
						sendTurnerTokenResult(false, "", msgResult.msgCode, msgResult.msgResult);
					} else {
						sendAkamaiTokenResult(false, "", msgResult.msgCode, msgResult.msgResult);
					}
				}
			}
		} catch (Exception ex) {
			// unparsable response: return what was read so far
		}
		// Never null: after a parse failure, whatever was read before the exception is returned.
		return msgResult;
	}

}
