package galtavel.connection.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

public class RowCodec {
   
		private static String rm = "~";   
		private static String fm = "#";
		private static String rmr = "&bbo;";
		private static String fmr = "&bba;";
				
		public static String encodeRows(List list) {	
			    String s = "";
			    Iterator it = list.iterator();
			    while(it.hasNext()){
			    	String s1 = "";
			    	DataboxZeile z = (DataboxZeile)(it.next());
			        s1 = s1 + ""+z.getId() + fm;
			        for (int i=0;i<z.getWerteSize();i++) {
			        	String s2 = z.get(i);
			        	s2 = s2.replaceAll(rm, rmr);
			        	s2 = s2.replaceAll(fm, fmr);
			        	s1 = s1 + s2 + fm;
			        }
			        s = s + s1 + rm;
			    }
			    return s;
		}
				
		public static List decodeRows(String rowsencoded) {
			List result = new ArrayList();
			String[] s1 = rowsencoded.split(rm);
			for (int i=0; i<s1.length; i++) {
				String s2 = s1[i];
				if (!s2.isEmpty()) {
					String[] s3 = s2.split(fm);
					DataboxZeile z = new DataboxZeile();
					z.setId( TmUtils.pars(s3[0],-1) );
					for (int k=1; k<s3.length; k++) {
						String feld = s3[k];
						feld = feld.replaceAll(rmr,rm);
						feld = feld.replaceAll(fmr,fm);
						z.set(k-1,feld);
					}
					result.add(z);
				}
			}
			return result;
		}
	
		public static String encodeRow(DataboxZeile zeile) {	
			if (zeile == null) {
				return "";				
			}else {
				List list = new ArrayList();
			    list.add(zeile);
			    return encodeRows(list);
			}
		}
		
		public static DataboxZeile decodeRow(String encoded) {
			if (encoded.isEmpty()) {
				return null;			
			}else {
				List list = decodeRows(encoded);
				if (list.isEmpty()) {
					return null;
				}else {
					return (DataboxZeile)(list.get(0));
				}
			}

		}

}
