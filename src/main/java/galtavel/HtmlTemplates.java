/*
 * Supplies three fixed text templates for rendering documents: an XHTML page skeleton and two
 * stylesheets, one for screen and one for print. Each method takes no input and returns the same
 * literal on every call. Any filling-in of the markers #doc# and #ARIALUNI# therefore happens
 * wherever the returned text is used. The two stylesheets share most of their rules but differ in
 * page setup, body margin, font size and how the header and footer are shown.
 */
package galtavel;

public class HtmlTemplates {
    
    /**
     * The page declares the XHTML namespace and UTF-8, and links two stylesheets selected by media
     * type. An inline rule gives every table, th and td a one-pixel collapsed black border with
     * 5px padding on the left and right. The body holds only the marker #doc#, which is returned
     * unreplaced.
     */
    public static String getDocumentHtml() {
        String html;
        html = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"+
            "<head>\n"+
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n"+
            "<title>document</title>\n"+
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>\n"+
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>\n"+
            "<style>\n"+
            "table, th, td {\n"+
            "   border: 1px solid black;\n"+
            "   border-collapse: collapse;\n"+
            "   padding-left:5px;\n" +
            "   padding-right:5px;\n" +
            "}\n"+
            "</style>\n"+
            "</head>\n"+
            "<body>\n"+
            "#doc#\n"+
            "</body>\n"+
            "</html>";
        return html;
    }
    
    /**
     * In the screen stylesheet the font face points at the marker #ARIALUNI#. The -fs- properties
     * are not standard CSS, so browsers drop them as unknown while the rest of each rule stays in
     * effect. The footer is hidden with zero height. The body gets a 25px margin at 9pt.
     * div.body_html_min keeps at least 750px of height, against 0px in the print sheet. In both
     * sheets, each div.content ends with a forced page break.
     */
    public static String getScreenCss() {
        String htmlScreenCss;
        htmlScreenCss = "@font-face {\n" +
            "    font-family: Arial Unicode MS;\n" +
            "    src: url(#ARIALUNI#);\n" +
            "    -fs-pdf-font-embed: embed;\n" +
            "    -fs-pdf-font-encoding: Identity-H;\n" +
            "}\n" + 
                    
            "\n" + 
            "\n" + 
            "div.header {\n" + 
            
            "\tdisplay: block; \n" +
            "\tposition: running(header);\n" +
            "}\n" + 
            "div.footer {\n" + 
            
            "\tdisplay: block; \n" +
            "\twidth: 8in;\n" +
            "\tposition: running(footer);\n" + 
            "\theight:0px;\n"+
            "\tvisibility:hidden;\n"+
            "}\n" + 
            "div.content {\n" + 
            
            "\tpage-break-after: always;\n" + 
            "}\n" + 
            "\n" + 

            "\n" +
            "html {\n" +
            "/*background-color: #339;*/\n" +
            "}\n" +
            "\n" +
            "body {\n" +
            "\tmargin: 25px;\n" +
            "\tpadding: 0px;\n" +
            "\tbackground-color: white;\n" +
            "\tfont-family:Arial Unicode MS,Verdana;\n" +
            "\tfont-size: 9pt;\n" +
            "}\n" +
            "b {font-family:Arial, Helvetica, sans-serif;}\n" +
            "h2 {font-family:Arial, Helvetica, sans-serif;}\n" +
            "\n" +
            "\n" +
            "#logoDiv {\n" +
            "\theight:100px;\n" +
            "\twidth:400px;\n" +
            "}\n" +
            "\n" +
            "#logoDiv {\n" +
            "\t\n" +
            "}\n" +
            "\n" +
            ".footerhtml {\n" +
            "\twidth: 100%;\n" +
            "\n" +
            "}\n" +
            "div.vorlagentext2{\n" +
            "\tmin-height: 200px;\n" +
            "}\n" +
            "\n" +
            "div.body_html_min{\n" +
            "\tmin-height:750px;\n" +
            "}\n" +
            ".divTabPos{\n" +
            "\twidth: 100%;\n" +
            "}\n" +
            ".tabPos{\n" +
            "\twidth:100%;\n" +
            "\tborder:thin solid black;\n" +
            "\tborder-spacing:inherit;\n" +
            "}\n" +
            ".tabPos td{\n" +
            "\tpadding: 3px;\n" +
            "}\n" +
            ".tabPos th{\n" +
            "\tpadding: 3px;\n" +
            "}";
        return htmlScreenCss;
    }
    
    public static String getPrintCss() {
        String htmlPrintCss;
        htmlPrintCss = "@font-face {\n" +
            "    font-family: Arial Unicode MS;\n" +
            "    src: url(#ARIALUNI#);\n" +
            "    -fs-pdf-font-embed: embed;\n" +
            "    -fs-pdf-font-encoding: Identity-H;\n" +
            "}\n" + 
                    
            "\n" + 
            "@page { \n" +
            "size: 8.27in 11.69in;\n" +    
            "margin: 0.25in; \n" +   
            "margin-bottom: 1.2in;\n" +

            "-fs-flow-top: \"header\";\n" +
            "-fs-flow-bottom: \"footer\";\n" +
            "-fs-flow-left: \"left\";\n" +
            "-fs-flow-right: \"right\";\n" +
            "/*border: thin solid black;*/\n" +
            "padding: 1em;\n" +
            "}\n" +
            "\n" +
            "div.header {\n" +
            
            "\tdisplay: block; \n" +
            "\tposition: running(header);\n" +
            "}\n" +
            "div.footer {\n" +
            
            "\tdisplay: block; \n" +
            "\twidth: 8in;\n" +
            "\tposition: running(footer);\n" +
            "}\n" +
            "div.content {\n" +
            "\tpage-break-after: always;\n" +
            "}\n" +
            "@page { \n" +
            "\t@top-center { \n" +
            "\t\tcontent: element(header) \n" +
            "\t}\n" +
            "}\n" +
            "@page { \n" +
            "\t@bottom-center { \n" +
            "\t\tcontent: element(footer) \n" +
            "\t}\n" +
            "}\n" +
            "\n" +
            "\n" +
            "html {\n" +
            "/*background-color: #339;*/\n" +
            "}\n" +
            "\n" +
            "body {\n" +
            "\tmargin: 0px;\n" +
            "\tpadding: 0px;\n" +
            "\tbackground-color: white;\n" +
            "\tfont-family:Arial Unicode MS,Verdana;\n" +
            "\tfont-size: 11pt;\n" +
            "}\n" +
            "\n" +
            "/*b {font-family:Arial, Helvetica, sans-serif;}\n" +
            "h2 {font-family:Arial, Helvetica, sans-serif;}\n" +
            "*/\n" +
            "\n" +
            "#logoDiv {\n" +
            "\theight:100px;\n" +
            "\twidth:400px; /*300*/\n" +
            "}\n" +
            "\n" +
            ".footerhtml {\n" +
            "\tvisibility:hidden;\n" +
            "\n" +
            "}\n" +
            "div.vorlagentext2{\n" +
            "\t\n" +
            "}\n" +
            "div.body_html_min{\n" +
            "\tmin-height:0px;\n" +
            "}\n" +
            ".divTabPos{\n" +
            "\twidth: 100%;\n" +
            "}\n" +
            ".tabPos{\n" +
            "\twidth:100%;\n" +
            "\tborder:thin solid black;\n" +
            "\tborder-spacing:inherit;\n" +
            "}\n" +
            ".tabPos td{\n" +
            "\tpadding: 3px;\n" +
            "}\n" +
            ".tabPos th{\n" +
            "\tpadding: 3px;\n" +
            "}\n" +
            "\n" +
            "\n" +
            "\n" +
            ".spalte1a{\n" +
            "\tfloat:left;width:45%;text-align:right;padding-right:10px;\n" +
            "}\n" +
            ".spalte1b{\n" +
            "\tfloat:left;width:45%;text-align:left;\n" +
            "}\n" +
            ".spalte2a{\n" +
            "\tfloat:left;width:45%;text-align:right;padding-right:10px;\n" +
            "}\n" +
            ".spalte2b{\n" +
            "\tfloat:left;width:45%;text-align:left;\n" +
            "}";
        return htmlPrintCss;
    }
}
