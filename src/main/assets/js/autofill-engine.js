/*
 * The secure browser's script engine (ScriptEngine runs it on the app's J2V8 runtime). Each call
 * takes one string, the JSON array of the app's arguments, and answers a JSON message for the page.
 */
var TreeTypeDetector = {
    /*
     * [form record, items, site login, extra]: the form record is the page's ({fields: [{fieldType,
     * inputPath}]}), the items are the vault's ([{name, type, data: {identifier: value}}], the
     * chosen login first). Each field of the form gets the value of the first item that has one for
     * its type; the page fills them when it is told to (fillDataExecute).
     */
    generateFillDataMessageObject: function (args) {
        var a = JSON.parse(args);
        var form = a[0] ? JSON.parse(a[0]) : {};
        var items = JSON.parse(a[1]);
        var data = [];
        (form.fields || []).forEach(function (field) {
            for (var i = 0; i < items.length; i++) {
                var value = items[i].data ? items[i].data[field.fieldType] : null;
                if (value != null) {
                    data.push({inputPath: field.inputPath, fieldType: field.fieldType, value: value});
                    return;
                }
            }
        });
        return JSON.stringify({message: "fillData", siteLogin: a[2] === "true", extra: a[3], data: data});
    }
};
