/*
 * Wraps a speech client for recognition and synthesis behind one object that records microphone
 * audio, streams it to a recognizer, and runs synthesis requests on a private looper thread. start
 * builds a fresh client and recognizer, then starts the recorder, whose onPre callback configures
 * and starts the recognizer and whose onVoiceData callback forwards each audio buffer. The
 * recognizer and synthesizer listeners report back through NlsListener result codes and
 * RecognizerCallback lifecycle calls. The started and ttsBusy flags are shared by the caller's
 * thread, the handler thread and the listener callbacks. Connection settings live in static
 * fields, so they apply to every instance.
 */
package com.alibaba.idst.nls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.idst.nls.internal.protocol.NlsMessage;
import com.alibaba.idst.nls.internal.protocol.SpeechRequest;
import com.alibaba.idst.nls.internal.utils.AudioRecorder;
import com.alibaba.idst.nls.internal.utils.JoyPrint;
import com.alibaba.idst.nls.internal.utils.Logger;
import com.alibaba.idst.nls.internal.utils.RecorderListener;
import com.alibaba.idst.nls.nlsclientsdk.requests.asr.RecognitionResult;
import com.alibaba.idst.nls.nlsclientsdk.requests.asr.RecognizerListener;
import com.alibaba.idst.nls.nlsclientsdk.requests.asr.SpeechRecognizer;
import com.google.gson.Gson;

import java.nio.ByteBuffer;

import unnamed.SpeechClient;
import unnamed.SpeechSynthesizer;
import unnamed.SynthesisResult;
import unnamed.SynthesizerListener;

public class NlsClient implements RecorderListener{
	/**
	 * serverUrl and accessToken are static, so configure, setHost or setAccessToken on any
	 * instance changes what every later start or synthesis request connects with.
	 */
	private static String serverUrl ="wss://nls-gateway-inner.aliyuncs.com:443/ws/v1";
	private static String appKey = "";

	private static String accessToken = "";
	private RecognizerCallback callback = null;
	private NlsListener listener = null;
	private SpeechClient speechClient = null;
	private SpeechSynthesizer synthesizer = null;
	private SpeechRequest config = null;
	private SpeechRecognizer recognizer = null;
	private AudioRecorder recorder = null;
	/**
	 * Both result holders are static and replaced on each successful start; the recognition
	 * callbacks change them in place and hand the same object to the listener each time.
	 */
	private static NlsListener.RecognizedResult recognizedResult;
	private static NlsMessage asrResult;
	private boolean started = false;
	/**
	 * ttsBusy is set while synthesis runs and also when the recognizer connection opens, so it
	 * marks an open recognition connection too; stop reads it to decide whether recognizer.stop is
	 * called.
	 */
	private boolean ttsBusy = false;
	/**
	 * Only positive values are applied, and only on the synthesis path; zero keeps the client's
	 * own timeout.
	 */
	private int webSocketTimeout = 0;

	private void close(){

	}

	public static boolean isSerivceAvailable(){
		return true;
	}

	/**
	 * No-op.
	 */
	public static void setAutoLoadLibs(boolean toLoad){

	}

	private void combineResult(final String result, boolean finished){

	}

	/**
	 * 预留接口
	 */
	public void checkService(){

	}

    public static void configure(final Context ctx, final String url, final String token){
    	 accessToken = token;
		 serverUrl = url;
    }

    public static void configure(final Context ctx){
    }

	public static NlsClient newInstance(Context context, NlsListener listener, RecognizerCallback callback, SpeechRequest config){
		NlsClient client = new NlsClient(context, listener, callback, config);
		return client;
	}

	public NlsClient setConnectorEnabled(boolean enable){
		return this;
	}

	public NlsClient setHost(String url){
		if(url.contains("443")){
			serverUrl = "wss://" + url;
		}else{
			serverUrl = "ws://" + url;
		}
		return this;
	}

	public NlsClient setAccessToken(String token){
		accessToken = token;
		return this;
	}

	public void setWebSocketClientTimeout(int timeout){
		this.webSocketTimeout = timeout;
	}

	public boolean isConnectorEnabled(){
		return true;
	}

	public NlsClient setRecordAutoStop(boolean enable){
		return this;
	}

	public NlsClient setMinimalSpeechLength(int length){
		return this;
	}

	public NlsClient setNoneEffectiveRecordTime(int length){
		return this;
	}

	public NlsClient setMinMuteValue(int value){
		return this;
	}

	public NlsClient setMinRecordTime(int length){
		return this;
	}

	public NlsClient setMaxRecordTime(int value){
		return this;
	}

	public NlsClient setMinVoiceValueInterval(int value){
		return this;
	}

	public NlsClient setMaxStallTime(int value){
		return this;
	}

	public static void openLog(boolean flag){		
		if(flag){
			JoyPrint.openPrint();
		}else{
			JoyPrint.closePrint();
		}
	}

	public void destory(){
		Logger.i("NlsClient","Destory!!!");
		// Pending synthesis messages are dropped and the handler thread's looper is quit; after
		// that, Handler.sendMessage returns false, so PostTtsRequest answers false and clears
		// ttsBusy.
		handler.removeCallbacksAndMessages(null);
		handler.getLooper().quitSafely();
		if(speechClient != null){
			speechClient.shutdown();
		}
	}

	public boolean start(){
		// A second start is refused with code 570 only while recording is flagged and no
		// connection is flagged open; once the recognizer has opened, start proceeds and replaces
		// the client and recognizer.
		if(started && !ttsBusy){
			listener.onRecognizingResult(570,null);
			return false;
		}
		speechClient = new SpeechClient(serverUrl,accessToken);
		recognizer = speechClient.buildSpeechRecognizer(getRecognizerListener());

		// The recognizer is not started here; the recorder's onPre callback configures and starts
		// it. If the recorder fails, stop is used to tear the new recognizer down.
		boolean success = recorder.start();
		if(!success){
			Logger.e("NlsClient","voice recorder start failed!");
			stop();
			return false;
		}
		// Results are reset only after the recorder started, so a failed start leaves the previous
		// results in place.
		recognizedResult = new NlsListener.RecognizedResult();
		asrResult =  new NlsMessage();
		started = true;
		return true;
	}

	public void stop(){
		// An active synthesizer takes priority: stop then closes only the synthesis and returns,
		// leaving any recording untouched.
		if(synthesizer!=null){
			Logger.i("NlsClient","stop tts!");
			// 主动关闭连接
			synthesizer.close();
			ttsBusy = false;
			return;
		}
		// Not started but still flagged busy is treated as a stop already under way.
		if(!started && ttsBusy){
			Logger.e("NlsClient","Too many stop request, request already on stopping");
			return;
		}
		started = false;
		recorder.stop();
		if(recognizer != null){
			try{
				// recognizer.stop is sent only while the connection is flagged open; close always
				// follows to drop the connection.
				if(ttsBusy){
					recognizer.stop();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// 主动关闭连接
			recognizer.close();
		}
	}

	public boolean isStarted(){
		return started;
	}

	/**
	 * Unlike stop, cancel skips recognizer.stop and tears down both the recognizer and any
	 * synthesizer in one call.
	 */
	public void cancel(){
		started = false;
		recorder.stop();
		if(recognizer != null ){
			try{
				recognizer.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		if(synthesizer!=null){
			Logger.i("NlsClient","stop tts!");
			// 主动关闭连接
			synthesizer.close();
			ttsBusy = false;
			return;
		}

	}
	public boolean PostTtsRequest(final String tts_text,String format){
		// Only one synthesis request may be pending or running. format must be a decimal sample
		// rate such as "16000"; a non-numeric value throws NumberFormatException.
		if(!ttsBusy){
			ttsBusy = true;
		}else{
			Logger.e("Still on tts requesting");
			return false;
		}
		Message msg = new Message();
		msg.arg1 = Integer.parseInt(format);
		msg.obj = tts_text;
		// handler is null until the looper thread has created it, so a request sent right after
		// construction can fail; a failed send clears the busy flag and returns false.
		if(handler != null && handler.sendMessage(msg)){
			return true;
		}else{
			ttsBusy = false;
		}
		return false;
	}

	private Handler handler;
	/**
	 * The handler is assigned on its own thread after the constructor returns, and every synthesis
	 * message is handled on that thread in order.
	 */
	void initHandler(){
		new Thread(new Runnable() {
			@SuppressLint("HandlerLeak")
			@Override
			public void run() {
				Looper.prepare();
				handler = new Handler(){
					@Override public void handleMessage(Message msg) {
						int retry = 0;
						try{
							ttsBusy = true;
							
							// Each synthesis request builds its own SpeechClient, replacing the
							// field that start also uses.
							speechClient = new SpeechClient(serverUrl,accessToken);
							if(webSocketTimeout > 0) {
							    speechClient.setJwebSocketClientTimeout(webSocketTimeout);
                            }
							// Up to three build attempts are made back to back with no delay; if
							// all return null the listener gets 530.
							while(retry < 3){
								synthesizer = speechClient.buildSpeechSynthesizer(initSynthesizerListener());
								if(synthesizer != null){
									break;
								}
								retry ++;
								Logger.e("NlsClient","build synthesizer request failed, start retry connect for " + retry + " times!");
							}
							if(synthesizer == null){
								Logger.e("NlsClient","synthesizer request build failed for "+ 3 + " times!");
								ttsBusy = false;
								if(listener != null){
									listener.onTtsResult(530, null);
								}
								return;
							}

							// The sample rate comes from msg.arg1 and the text from msg.obj;
							// encode type is applied only when non-empty, while the other voice
							// settings always come from config.
							if(config != null){
								if(config.params.tts.getEncode_type() != null && !config.params.tts.getEncode_type().equals("")){
									synthesizer.setFormat(config.params.tts.getEncode_type());
								}
								synthesizer.setSampleRate(msg.arg1);
								synthesizer.setPitchRate(config.params.tts.getPitch_rate());
								synthesizer.setSpeechRate(config.params.tts.getSpeech_rate());
								synthesizer.setText((String)msg.obj);
								synthesizer.setVoice(config.params.tts.getVoice());
								synthesizer.setVoiceVolume(config.params.tts.getVolume());
								synthesizer.setAppKey(config.getApp_key());

								synthesizer.start();
							}
						}catch (Exception e) {
							ttsBusy = false;
							e.printStackTrace();
							if(listener != null){
								listener.onTtsResult(530, null);
							}
						}
					}
				};
				Looper.loop();
			}
		}).start();

	}

	public boolean PostTtsRequest(final String tts_text){
		return PostTtsRequest(tts_text, "16000");
	}

	private SynthesizerListener initSynthesizerListener(){
		return new SynthesizerListener() {
			// opened marks that the next audio chunk is the first one after the connection opened.
			boolean opened = false;;
			@Override
			public void onComplete(SynthesisResult result ) {
				//停止语音合成，释放资源
				synthesizer.close();
				ttsBusy = false;
				synthesizer = null;
				listener.onTtsResult(8, null);
				if ( callback != null ) {
					callback.onStopRecognizing(NlsClient.this);	
				}
			}
			@Override
			public void onClose(int code,String reason) {
				new StringBuilder("connection is closed due to {").append(reason).append("},code:{").append(code).append("}");
				ttsBusy = false;
				synthesizer = null;
			}
			@Override
			public void onFail(int status ,String statusText) {
				ttsBusy = false;
				synthesizer = null;
				new StringBuilder("fail status:{},reason:{}").append(status).append(statusText);
				listener.onTtsResult(500, null, statusText);
			}
			@Override
			public void onMessage(ByteBuffer message) {
				byte[] temp = new byte[ message.remaining() ];
				message.get(temp, 0, temp.length);
				Logger.i("NlsClient","Received Byte Data length : "+temp.length);
				if(opened){
					opened = false;
					if(listener != null){
						listener.onTtsResult(6, temp);
					}
				}else{
					if(listener != null){
						listener.onTtsResult(7, temp);
					}
				}
			}

			@Override
			public void onError(Exception e) {
				// Unknown-host errors return at once, without clearing state or notifying the
				// listener.
				if(e instanceof  java.net.UnknownHostException){
					return;
				}
				new StringBuilder("error occurred :").append(e);
				e.printStackTrace();
				ttsBusy = false;
				synthesizer = null;
				// 异常退出后调用shutdown
				speechClient.shutdown();
				if(listener != null){
					listener.onTtsResult(530, null);
				}
			}
			@Override
			public void onOpen() {
				opened = true;
				if ( callback != null ) {
					callback.onStartRecognizing(NlsClient.this);	
				}
			}
		};
	}

	private RecognizerListener getRecognizerListener(){
		return new RecognizerListener(){

			@Override
			public void onFail(int serverStatus, String serverStatusText) {
				started = false;
				ttsBusy = false;
				new StringBuilder("Server fail with status:{").append(serverStatus).append("},reasone:{").append(serverStatusText).append("}");
				listener.onRecognizingResult(500, null);
			}

			@Override
			public void onOpen() {
				//连接建立回调
				ttsBusy = true;
				callback.onStartRecognizing(NlsClient.this);
			}

			@Override
			public void onStopRecognizing(int code, String message) {
				//识别停止回调
				started = false;
				// For codes 403 and 302 stop runs before ttsBusy is cleared, so stop still sees
				// the connection as open and sends recognizer.stop.
				if(code == 403 || code == 302 ) {
				    stop();
                }
				ttsBusy = false;
				callback.onStopRecognizing(NlsClient.this);
			}

			@Override
			public void onError(Exception e) {
				//发生错误回调
				started = false;
				// The recognizer is marked failed before stop closes it.
				if(recognizer!=null){
					recognizer.markFail();
					Logger.e("NlsClient","Network error, call recognizer.markFail()");
				}
				Logger.e("NlsClient","Client error occurred with" + e.getMessage());
				listener.onRecognizingResult(530, null);
				stop();
				// The stop callback fires here only when no connection was flagged open; otherwise
				// it is skipped. The flag is cleared either way.
				if(!ttsBusy){
                    callback.onStopRecognizing(NlsClient.this);
                }
				ttsBusy = false;
			}

			@Override
			public void onSpeechRecResult(RecognitionResult result) {
				//识别结果回调
				Logger.d("NlsClient","******asr result:"+result.getRecognizedText()+" task id is:"+result.getTaskId());

				// Intermediate results carry finish 0 and the task id as uid; the JSON form fills
				// both output fields and is reported with code 0.
				asrResult.setFinish(0);
				asrResult.setUid(result.getTaskId()); //使用taskid代替user id
				asrResult.setResult(result.getRecognizedText());
				String out = new Gson().toJson(asrResult);
				recognizedResult.asr_out = out ;
				recognizedResult.out = out ;
				listener.onRecognizingResult(0, recognizedResult);
			}

			@Override
			public void onSpeechRecComplete(RecognitionResult result) {
				//识别结果回调
				if(recognizer.getEnableVoiceDetection()) {
				    // 如果开启云端静音检测， sdk发现一句话结束会自动停止
                    Logger.i("NlsClient","Auto stop when use Cloud VAD");
				    stop();
                }
				
				Logger.d("NlsClient","******asr complete result:"+result.getRecognizedText()+" task id is:"+result.getTaskId());
				asrResult.setFinish(1);
				asrResult.setUid(result.getTaskId());
				asrResult.setResult(result.getRecognizedText());
				String out = new Gson().toJson(asrResult);
				// finish stays true on the shared result until the next start replaces it.
				recognizedResult.finish = true;
				recognizedResult.asr_out = out ;
				recognizedResult.out = out ;
				listener.onRecognizingResult(0, recognizedResult);
			}
		};
	}
	@Override
	public void onStop() {
		callback.onStopRecording(NlsClient.this);
	}
	@Override
	public void onVoiceData(byte[] data, int size) {
		// The size argument is not passed on, so the whole array is sent as one chunk.
		recognizer.send(data);
	}
	@Override
	public void onVoiceVolume(int size) {
		callback.onVoiceVolume(size);
	}
	@Override
	public void onPre() {
		// intermediateResult "0" enables intermediate results and "1" disables them; other values
		// keep the recognizer's default. A positive maxEndSilence turns on voice detection with
		// both silence limits, and model is added to the payload only when non-null.
		if(config != null && recognizer != null){
			recognizer.setAppKey(config.getApp_key());
			recognizer.setFormat(config.getAsrFormat());
			recognizer.setCustomizationId(config.params.asr.customizationId);
			if(config.params.asr.intermediateResult.equals("0")){
				recognizer.enableIntermediateResult(true);
			}else if(config.params.asr.intermediateResult.equals("1")){
				recognizer.enableIntermediateResult(false);
			}

			if(config.params.asr.maxEndSilence >0){
				recognizer.setEnableVoiceDetection(true);
				recognizer.setMaxStartSilence(config.params.asr.maxStartSilence);
				recognizer.setMaxEndSilence(config.params.asr.maxEndSilence);
			}
			if(config.params.asr.model != null){
				recognizer.payload.put("model", config.params.asr.model);
			}
			
			recognizer.setVocabularyId(config.params.asr.vocabularyId);
		}else{
			Logger.e("NlsClient","start error because recognizer is null");
		}
		// The callback hears of recording start before recognizer.start; exceptions from start are
		// only printed.
		callback.onStartRecording(NlsClient.this);
		try{
			recognizer.start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onPost() {
	}
	@Override
	public void onFailed(int code) {
		// Every recorder failure is reported as 504, whatever its code.
		listener.onRecognizingResult(504, null);
	}

	private NlsClient(Context ctx, final NlsListener listener, final RecognizerCallback callback, final SpeechRequest config){
		this.callback = callback;
		this.listener = listener;
		this.config = config;
		// The recorder gets this object as its listener, so its callbacks drive the recognizer;
		// the constructor is private, so newInstance is the way to build one.
		recorder = new AudioRecorder(this);
		initHandler();
	}
}
