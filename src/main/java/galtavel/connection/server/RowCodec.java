/*
 * Turns DataboxZeile rows into one flat string and back: each row is its id followed by its
 * values, each of them ended by "#", and each row is ended by "~". Separator characters inside
 * values are swapped for escape sequences on encoding and restored on decoding.
 */
package galtavel.connection.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

public class RowCodec {
   
		private static String rowSep = "~";   
		private static String fieldSep = "#";
		private static String rowSepEscaped = "&bbo;";
		private static String fieldSepEscaped = "&bba;";
				
		public static String encodeRows(List list) {	
			    String encoded = "";
			    Iterator it = list.iterator();
			    while(it.hasNext()){
			    	String row = "";
			    	DataboxZeile z = (DataboxZeile)(it.next());
			        // Example: id 5 with values "a~b" and "c" encodes to "5#a&bbo;b#c#~".
			        row = row + ""+z.getId() + fieldSep;
			        for (int i=0;i<z.getWerteSize();i++) {
			        	String wert = z.get(i);
			        	wert = wert.replaceAll(rowSep, rowSepEscaped);
			        	wert = wert.replaceAll(fieldSep, fieldSepEscaped);
			        	row = row + wert + fieldSep;
			        }
			        encoded = encoded + row + rowSep;
			    }
			    return encoded;
		}
				
		public static List decodeRows(String rowsencoded) {
			List result = new ArrayList();
			// Empty row pieces are skipped; in each row the first part is the id, with -1 as the
			// fallback, and part k becomes value k-1.
			String[] rows = rowsencoded.split(rowSep);
			for (int i=0; i<rows.length; i++) {
				String row = rows[i];
				if (!row.isEmpty()) {
					String[] teile = row.split(fieldSep);
					DataboxZeile z = new DataboxZeile();
					z.setId( TmUtils.pars(teile[0],-1) );
					for (int k=1; k<teile.length; k++) {
						String feld = teile[k];
						feld = feld.replaceAll(rowSepEscaped,rowSep);
						feld = feld.replaceAll(fieldSepEscaped,fieldSep);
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
			// An empty string gives null, matching the "" that encodeRow returns for a null row;
			// only the first decoded row is returned.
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
