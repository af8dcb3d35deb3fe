/*
 * Shows a still logo image, then after two seconds on a background thread opens LogoActivity,
 * which in turn leads on to MainActivity.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class MMLogoActivity extends Activity {
	private ImageView mmLogo;
	private Context context;
	private Intent intent ;
	private Thread startThread;
	
	private void setupView(){
		mmLogo=(ImageView)findViewById(R.id.iv_mmlogo);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmlogo);
        setupView();
        mmLogo.setImageResource(R.drawable.mmlogo);
        context=this;
        intent=new Intent(context,LogoActivity.class);
        startGame();
    }
    
    private void startGame(){
		new Thread(){
			@Override
			public void run(){
				try{
					// The sleep runs on its own thread so the UI thread stays free to draw the
					// logo; any exception, including an interruption, is only printed and the next
					// screen is then not opened.
					Thread.sleep(2000);
					// Once the user has left (onPause finished this screen) the game is not brought back.
					if (!isFinishing()) {
						MMLogoActivity.this.context.startActivity(intent);
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		}.start();
	}
    
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
}
