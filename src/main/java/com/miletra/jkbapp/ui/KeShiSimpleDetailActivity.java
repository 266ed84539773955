/*
 * Shows one department: its description text and a list of consulting doctors that open a consult
 * screen when tapped. initData reads deptcode, deptname and deptId from the Intent.
 * initComposition then starts two independent background requests, so either may finish first.
 * init fetches the department detail by deptcode and puts the first detail's HTML description into
 * keshi_desc. searchConsultDoctor fetches doctors by deptId and installs a KeShiYYAdapter. The
 * dialog is shown in init and hidden in the doctor request's callback. A tap sends the chosen
 * ZiXunDoctor and the department id on to ConsultActivity.
 */
package com.miletra.jkbapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.data.KeShiDetail;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetKeShiJJRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetKeShiJJResponse;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunYSLBRequest;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunYSLBResponse;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunYSLBResponse.ZiXunDoctor;
import com.miletra.jkbapp.util.GlobalDataUtil;
import com.miletra.jkbapp.util.Tool;

import java.util.List;

public class KeShiSimpleDetailActivity extends BaseActivity {
	 KeShiDetail detail;
	 String deptcode;
	 String deptname;
	 private ListView list;
	 /**
	  * Read from the "deptId" extra, used for the doctor request and forwarded to ConsultActivity
	  * under the key "ddeptId".
	  */
	 private String ddeptId; 

    @Override
    public void initData() {
    	Intent intent=getIntent();
    	deptcode = intent.getStringExtra("deptcode");
    	deptname = intent.getStringExtra("deptname");
    	ddeptId = intent.getStringExtra("deptId");
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.keshijj);
        // menu标题
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        topTitle.setText(R.string.choose_doctor);
        
        TextView name = (TextView) findViewById(R.id.keshiName);
        // String concatenation turns a missing deptname into the text "null" between the brackets.
        name.setText("【" +deptname+ "】");
        // init's callback only writes keshi_desc, so starting it before the list is looked up does
        // not affect the list.
        init();
        list=(ListView) findViewById(R.id.keshijjlist);
        
	    TextView empty = (TextView) findViewById(R.id.emptyforkeshi);
	    // The empty view stays visible until an adapter with doctors is set, including when the
	    // doctor request fails.
	    list.setEmptyView(empty);
	    
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
				// getItemAtPosition returns KeShiYYAdapter.getItem, which is the ZiXunDoctor for
				// that row.
				ZiXunDoctor doctor=(ZiXunDoctor) parent.getItemAtPosition(index);
				
				//go to consult
				goToConsultActivity(doctor);				
			}	    	
	    });
	    
        // Called before searchConsultDoctor, so it runs before any row loads a head image through
        // mImageFetcher.
        initPicture(100, R.drawable.doctor_default_head);
        searchConsultDoctor();  
    }
    
    
    private void goToConsultActivity(ZiXunDoctor doctor)
    {
    	Intent i=new Intent(this,ConsultActivity.class);
    	i.putExtra("doctor", doctor);
    	i.putExtra("ddeptId", ddeptId);
    	startActivity(i);
    }
    
    
    private void searchConsultDoctor()
    {
    	new AsyncTask<Integer, Integer, GetZiXunYSLBResponse>(){
    		
	        @Override
	        protected GetZiXunYSLBResponse doInBackground(Integer... integers) {
	        	GetZiXunYSLBRequest r=new GetZiXunYSLBRequest(Tool.getHospitalId(), ddeptId);
	            return r.execRequest();
	        }
	
	        @Override
	        protected void onPostExecute(GetZiXunYSLBResponse r) {
	        	hideDialog();
	        	// A null doctor list leaves no adapter set, so the empty view remains.
	        	if(r!=null && r.getErrorCode()==Response.ErrorCode.SUCCESS && r.getDoctors()!=null)
	        	{
	        		KeShiYYAdapter adapter = new KeShiYYAdapter(r.getDoctors(),KeShiSimpleDetailActivity.this);
	        		list.setAdapter(adapter);
	        	}
	        }
    	}.execute();
    }
    

    
    /**
     * Wraps a fixed doctor list with no refresh method; new data means a new adapter.
     */
    class KeShiYYAdapter extends BaseAdapter
    {
	   private final LayoutInflater inflater;
	   private final Context context;
	   private final List<ZiXunDoctor> doctors;
	
	   public KeShiYYAdapter(List<ZiXunDoctor> doctors, Context context) {
	       inflater = LayoutInflater.from(context);
	       this.context = context;
	       this.doctors = doctors;
	   }
	
	   @Override
	   public int getCount() {
	       return doctors.size();
	   }
	
	   @Override
	   public Object getItem(int position) {
	       return doctors.get(position);
	   }
	
	   @Override
	   public long getItemId(int position) {
	       return position;
	   }
	
	   @Override
	   public View getView(int i, View view, ViewGroup viewGroup) {
	       ViewHolder holder;
	       // A holder is created only when a row is inflated and kept in the view's tag. Recycled
	       // rows reuse it, and every field is overwritten below.
	       if (view == null) {
	           holder= new ViewHolder();
	           view= inflater.inflate(R.layout.doctor_item, null);
	           holder.head = (ImageView) view.findViewById(R.id.doctor_head);
	           holder.name = ((TextView) view.findViewById(R.id.doctorName));
	           holder.intro = ((TextView) view.findViewById(R.id.doctorIntro));
	           holder.post = ((TextView) view.findViewById(R.id.doctorPost));
	          
	           view.setBackgroundResource(R.drawable.home_item_selector);
	           view.setTag(holder);
	       } else {
	           holder = (ViewHolder) view.getTag();
	       }
	       ZiXunDoctor doctor=doctors.get(i);
	
	       holder.name.setText(doctor.DoctorName);
	       holder.post.setText(doctor.DoctorTitle);
	       holder.intro.setText(doctor.Description);
	       // The URL is GlobalDataUtil.ImageUrl with HeaderImage appended directly; no separator
	       // is added.
	       mImageFetcher.loadImage(GlobalDataUtil.ImageUrl+doctor.HeaderImage,holder.head);
	       return view;
	     }
    }
    public static class ViewHolder {
        ImageView head;
            
        TextView intro;
            
        TextView name;
            
        TextView post;
            
    }
    
    private void init() {
		this.showDialog();//显示Dialog
		new AsyncTask<Integer, Integer, GetKeShiJJResponse>(){
			
	        @Override
	        protected GetKeShiJJResponse doInBackground(Integer... integers) {
	        	GetKeShiJJRequest r = new GetKeShiJJRequest(Tool.getHospitalId(),deptcode);
	            return r.execRequest();
	        }
	
	        @Override
	        protected void onPostExecute(GetKeShiJJResponse response) {
	        	if (response != null && response.getErrorCode() == Response.ErrorCode.SUCCESS)
                {
            		// Only the first detail is used. An empty or null list leaves the description
            		// untouched.
            		if(response.getDetails()!=null && response.getDetails().size()>0)
            		{
            			detail= response.getDetails().get(0);
            			updateKeshi();
            		}
                }	        	
	        }
	
	    }.execute();
    }

    private void updateKeshi()
    {
    	if(detail!=null)
    	{
    		TextView desc = (TextView) findViewById(R.id.keshi_desc);
    		// Html.fromHtml renders any markup in the description as styled text.
    		desc.setText(Html.fromHtml(detail.getDescr()));
    	}
    }
	
}
