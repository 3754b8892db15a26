// The hooks PrivacyActivity calls once a bundled policy page has loaded.
function setText(className, text) {
    var elements = document.getElementsByClassName(className);
    for (var i = 0; i < elements.length; i++) {
        elements[i].textContent = text;
    }
}

function setCompany(name) {
    setText('company', name);
}

function textModify(appName) {
    setText('app-name', appName);
}
